package model;

/**
 * The extended EQ values the headset keeps beside its PEQ coefficients: the headphone limiter
 * threshold and gain, the media volume, and the elliptic filter's corner and gain.
 */
public final class EqUiExtData {
    public int hpThd;
    public int hpGain;
    public int mediaVolume;
    public int ellipticsCorner;
    public int ellipticsGain;

    @Override
    public String toString() {
        return "EqUiExtData{hpThd=" + hpThd + ", hpGain=" + hpGain + ", mediaVolume=" + mediaVolume
                + ", ellipticsCorner=" + ellipticsCorner + ", ellipticsGain=" + ellipticsGain + "}";
    }
}
