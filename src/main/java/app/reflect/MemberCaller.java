package app.reflect;

import java.lang.reflect.Member;

/**
 * Base of the reflective callers: holds the member a caller reaches and whether its results are
 * unboxed. FieldCaller is its one subclass in the tree.
 */
public abstract class MemberCaller {
    public final Member member;
    public final boolean unbox;

    public MemberCaller(Member member, boolean unbox) {
        this.member = member;
        this.unbox = unbox;
    }
}
