/*
 * Resume point for LanguageViewModel.loadLanguages, which it re-enters with itself after storing
 * the resumed result.
 */
package app.language2;

import com.rentenia.sdk.appkitcore.domain.dto.LanguagesInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LanguagesContinuation extends ContinuationImpl {
    /**
     * Slot for a LanguagesInfo that the owning method can keep across a suspension.
     */
    public LanguagesInfo languagesInfo;
    public Object result;
    public int label;
    public final LanguageViewModel outer;

    public LanguagesContinuation(LanguageViewModel languageViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.outer = languageViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Example: label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadLanguages(this);
    }
}
