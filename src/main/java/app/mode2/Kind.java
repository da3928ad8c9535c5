package app.mode2;

import app.audio7.ExperienceScreens;

public final class Kind extends ExperienceScreens
{
    /**
     * Three separate instances, told apart only by reference identity.
     */
    public static final Kind firstKind = new Kind();

    public static final Kind secondKind = new Kind();
    public static final Kind thirdKind = new Kind();

}
