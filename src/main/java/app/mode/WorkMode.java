/*
 * Three work modes, each pairing a fixed integer code from 0 to 2 with a name equal to its
 * constant's name.
 */
package app.mode;

public enum WorkMode {
   Background(0, "Background"),
   Active(1, "Active"),
   Adaptive(2, "Adaptive");

   private String mName;
   private int mValue;

   private WorkMode(int mValue, String mName) {
      this.mValue = mValue;
      this.mName = mName;
   }

   public String getName() {
      return this.mName;
   }

   public int getValue() {
      return this.mValue;
   }
}
