/*
 * Holds an event name and an integer kind that serve two unrelated roles. As a filter, it checks
 * whether an in-app messaging campaign is triggered by the stored event name. As an object
 * constructor, it uses the kind to pick which ConstructorConstructor factory receives that same
 * string. Both fields are final and set once in the constructor.
 */
package app.io;

import app.functions.ObjectFilter;
import app.support.EnumEntriesFactory;
import com.google.firebase.inappmessaging.CommonTypesProto$TriggeringCondition;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import java.util.Iterator;

public final class ServiceController implements ObjectFilter, ObjectConstructor {
    public final int kind;
    public final String eventName;

    public ServiceController(String str, int i) {
        this.kind = i;
        this.eventName = str;
    }

    @Override
    public boolean test(Object obj) {
        // The cast throws ClassCastException for any other type, so only ThickContent values
        // should be passed in.
        CampaignProto$ThickContent thickContent = (CampaignProto$ThickContent) obj;
        boolean matched = false;
        // Test campaigns always fire on foreground, without logging the match
        if (this.eventName.equals("ON_FOREGROUND") && thickContent.getIsTestCampaign()) {
            return true;
        }
        Iterator<CommonTypesProto$TriggeringCondition> it = thickContent.getTriggeringConditionsList().iterator();
        while (true) {
            if (it.hasNext()) {
                CommonTypesProto$TriggeringCondition trigger = it.next();
                // A condition matches if either its trigger enum's string form or its event name
                // equals the stored name, and the first match ends the loop.
                if (!trigger.getFiamTrigger().toString().equals(this.eventName)) {
                    if (!trigger.getEvent().getName().equals(this.eventName)) {
                        continue;
                    }
                }
                matched = true;
                break;
            } else {
                break;
            }
        }
        if (matched) {
            EnumEntriesFactory.log("The event " + this.eventName + " is contained in the list of triggers");
        }
        // A campaign with no triggering conditions yields false here.
        return matched;
    }

    @Override
    public Object construct() {
        switch (this.kind) {
            case 1:
                return ConstructorConstructor.o(this.eventName);
            case 2:
                return ConstructorConstructor.n(this.eventName);
            case 3:
                return ConstructorConstructor.k(this.eventName);
            case 4:
                return ConstructorConstructor.q(this.eventName);
            case 5:
                return ConstructorConstructor.d(this.eventName);
            // Any kind outside 1 to 5, such as 0 or a negative value, falls through to this
            // factory.
            default:
                return ConstructorConstructor.u(this.eventName);
        }
    }
}
