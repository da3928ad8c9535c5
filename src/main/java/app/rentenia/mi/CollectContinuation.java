/*
 * Keeps the suspension state of ExperienceController.getSupportedExperiences. Its extra fields (a
 * list, an output collection, an iterator, the current item and plugin, and two counters) hold the
 * values that method needs after a suspension. On resume it stores the result and re-enters the
 * method with itself.
 */
package app.rentenia.mi;

import app.experience4.ExperienceController;
import app.experiences3.ExperiencePlugin;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public List collection;
    public Collection collector;
    public Iterator iterator;
    public Object item;
    public ExperiencePlugin plugin;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final ExperienceController controller;

    public CollectContinuation(ExperienceController experienceController, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.controller = experienceController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this as a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.controller.getSupportedExperiences(this);
    }
}
