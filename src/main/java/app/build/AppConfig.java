/*
 * Value object wrapping one BrandBuildType. Equality and hashing depend on that field alone.
 */
package app.build;

public final class AppConfig {
    public final BrandBuildType brandBuildType;

    public AppConfig(BrandBuildType actionLambda) {
        this.brandBuildType = actionLambda;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppConfig)) {
            return false;
        }
        BrandBuildType actionLambda = ((AppConfig) obj).brandBuildType;
        // brandBuildType must be non-null here and in hashCode, since both call a method on it.
        return this.brandBuildType.equals(actionLambda);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Boolean.hashCode(false) is 1237, so the result is brandBuildType.hashCode() * 31 + 1237.
        return Boolean.hashCode(false) + (this.brandBuildType.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Always reports isDebug=false; no field backs that flag.
        return "AppConfig(brandBuildType=" + this.brandBuildType + ", isDebug=false)";
    }
}
