/*
 * Immutable pair holding its two constructor arguments in final fields a and b.
 */
package em;

public final class D_2 {

  public final El.z_2 a;
  public final Jl.h_2 b;

  public D_2(El.z_2 mediaSourceFactory, Jl.h_2 drmSessionManagerFactory) {
    this.a = mediaSourceFactory;
    this.b = drmSessionManagerFactory;
  }
}
