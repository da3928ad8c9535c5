/*
 * Pairs an int title with a list of commands, and derives equality, hash and text form from both
 * fields. A remark flag appears only as the constant true: it is folded into the hash and printed
 * by toString but never stored, so it cannot affect equality.
 */
package app.touch;

import java.util.ArrayList;

import flags.ConfigFlags;

public final class TouchControlSection {
    public final int title;
    public final ArrayList commands;
    static {
        int flag = ConfigFlags.flag;
    }

    public TouchControlSection(int title, ArrayList commands) {
        this.title = title;
        this.commands = commands;
    }

    @Override
    public final boolean equals(Object object) {
        int flag;
        if (this == object) {
            flag = ConfigFlags.flag;
            return true;
        }
        if (!(object instanceof TouchControlSection)) {
            flag = ConfigFlags.flag;
            return false;
        }
        TouchControlSection touchControlSection = (TouchControlSection)object;
        if (this.title != touchControlSection.title) {
            flag = ConfigFlags.flag;
            return false;
        }
        // List.equals is order-sensitive, so the same commands in another order make the sections
        // unequal.
        if (!this.commands.equals(touchControlSection.commands)) {
            flag = ConfigFlags.flag;
            return false;
        }
        flag = ConfigFlags.flag;
        return true;
    }

    @Override
    public final int hashCode() {
        int titleHash = Integer.hashCode(this.title);
        int flag = ConfigFlags.flag;
        // Title 1 with an empty list gives (1 + 1*31)*31 = 992, and adding Boolean.hashCode(true),
        // 1231, gives 2223; equal sections hash alike because the constant term is the same for
        // all.
        int result = (this.commands.hashCode() + titleHash * 31) * 31;
        return Boolean.hashCode(true) + result;
    }

    @Override
    public final String toString() {
        int flag = ConfigFlags.flag;
        return "TouchControlSection(title=" + this.title + ", commands=" + this.commands + ", showDefaultCommandRemark=" + true + ")";
    }
}
