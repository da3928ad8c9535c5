/*
 * Immutable set of twelve colors, each stored as a long, for feature icons, backgrounds, accents
 * and text. Colors come either straight from the twelve-argument constructor or from the masked
 * one, which swaps chosen arguments for fixed defaults. Equality compares every field through
 * Color2.sameColor, and hashCode and toString cover the same twelve fields.
 */
package quaroren.theme;

import app.dispatch.LogBuilder;

import graphics.ColorFactory;
import graphics.Color2;

import app.util4.Utils;

public final class QuaroRenColors {
   /**
    * Fields hold whatever longs callers pass; the default values come from ColorFactory.fromArgb.
    */
   public final long featuresAccentEnd;
   public final long featuresAccentStart;
   public final long featuresBackgroundEnd;
   public final long featuresBackgroundStart;
   public final long featuresIconBackgroundEnd;
   public final long featuresIconBackgroundStart;
   public final long featuresIconEnd;
   public final long featuresIconStart;
   public final long featuresPrimary;
   public final long featuresSecondary;
   public final long featuresTypoPrimary;
   public final long featuresTypoSecondary;

   /**
    * Stores each argument unchanged; the parameter order starts with the icon colors, not with the
    * declaration order of the fields.
    */
   public QuaroRenColors(long featuresIconStart, long featuresIconEnd, long featuresIconBackgroundStart, long featuresIconBackgroundEnd, long featuresBackgroundStart, long featuresBackgroundEnd, long featuresPrimary, long featuresSecondary, long featuresAccentStart, long featuresAccentEnd, long featuresTypoPrimary, long featuresTypoSecondary) {
      this.featuresIconStart = featuresIconStart;
      this.featuresIconEnd = featuresIconEnd;
      this.featuresIconBackgroundStart = featuresIconBackgroundStart;
      this.featuresIconBackgroundEnd = featuresIconBackgroundEnd;
      this.featuresBackgroundStart = featuresBackgroundStart;
      this.featuresBackgroundEnd = featuresBackgroundEnd;
      this.featuresPrimary = featuresPrimary;
      this.featuresSecondary = featuresSecondary;
      this.featuresAccentStart = featuresAccentStart;
      this.featuresAccentEnd = featuresAccentEnd;
      this.featuresTypoPrimary = featuresTypoPrimary;
      this.featuresTypoSecondary = featuresTypoSecondary;
   }

   // Each color whose bit is set in mask takes its default value; the last color is always the default.
   public QuaroRenColors(long featuresIconStart, long featuresIconEnd, long featuresIconBackgroundStart, long featuresIconBackgroundEnd, long featuresBackgroundStart, long featuresBackgroundEnd, long featuresPrimary, long featuresSecondary, long featuresAccentStart, long featuresAccentEnd, long featuresTypoPrimary, int mask) {
      // Bits 1 to 1024 select featuresIconStart through featuresTypoPrimary in parameter order;
      // bit 2048 is not read. Example: mask 3 defaults only the two icon colors and keeps the
      // other nine arguments, while mask 4095 sets every bit, so all passed values are ignored, as
      // QuaroRenTheme and QuaroRenLocals rely on. The defaults repeat: icon start, icon end and
      // both typo colors share one value, the three other starts share one, the three other ends
      // share one, and primary and secondary each have their own.
      this((mask & 1) != 0 ? ColorFactory.fromArgb(4280756007L) : featuresIconStart,
              (mask & 2) != 0 ? ColorFactory.fromArgb(4280756007L) : featuresIconEnd,
              (mask & 4) != 0 ? ColorFactory.fromArgb(4287093755L) : featuresIconBackgroundStart,
              (mask & 8) != 0 ? ColorFactory.fromArgb(4294421500L) : featuresIconBackgroundEnd,
              (mask & 16) != 0 ? ColorFactory.fromArgb(4287093755L) : featuresBackgroundStart,
              (mask & 32) != 0 ? ColorFactory.fromArgb(4294421500L) : featuresBackgroundEnd,
              (mask & 64) != 0 ? ColorFactory.fromArgb(4294967295L) : featuresPrimary,
              (mask & 128) != 0 ? ColorFactory.fromArgb(4281414968L) : featuresSecondary,
              (mask & 256) != 0 ? ColorFactory.fromArgb(4287093755L) : featuresAccentStart,
              (mask & 512) != 0 ? ColorFactory.fromArgb(4294421500L) : featuresAccentEnd,
              (mask & 1024) != 0 ? ColorFactory.fromArgb(4280756007L) : featuresTypoPrimary,
              ColorFactory.fromArgb(4280756007L));
   }

   @Override
   public final boolean equals(Object other) {
      // Same reference is equal without comparing fields.
      if(this == other) {
         return true;
      } else if(!(other instanceof QuaroRenColors)) {
         return false;
      } else {
         QuaroRenColors colors = (QuaroRenColors)other;
         // Fields are checked one by one and the first mismatch returns false; Color2.sameColor is
         // used rather than == on the raw longs.
         if(!Color2.sameColor(this.featuresIconStart, colors.featuresIconStart)) {
            return false;
         } else if(!Color2.sameColor(this.featuresIconEnd, colors.featuresIconEnd)) {
            return false;
         } else if(!Color2.sameColor(this.featuresIconBackgroundStart, colors.featuresIconBackgroundStart)) {
            return false;
         } else if(!Color2.sameColor(this.featuresIconBackgroundEnd, colors.featuresIconBackgroundEnd)) {
            return false;
         } else if(!Color2.sameColor(this.featuresBackgroundStart, colors.featuresBackgroundStart)) {
            return false;
         } else if(!Color2.sameColor(this.featuresBackgroundEnd, colors.featuresBackgroundEnd)) {
            return false;
         } else if(!Color2.sameColor(this.featuresPrimary, colors.featuresPrimary)) {
            return false;
         } else if(!Color2.sameColor(this.featuresSecondary, colors.featuresSecondary)) {
            return false;
         } else if(!Color2.sameColor(this.featuresAccentStart, colors.featuresAccentStart)) {
            return false;
         } else if(!Color2.sameColor(this.featuresAccentEnd, colors.featuresAccentEnd)) {
            return false;
         } else if(!Color2.sameColor(this.featuresTypoPrimary, colors.featuresTypoPrimary)) {
            return false;
         } else {
            // Reached only when all eleven earlier colors match, so this last field decides the
            // result.
            return Color2.sameColor(this.featuresTypoSecondary, colors.featuresTypoSecondary);
         }
      }
   }

   @Override
   public final int hashCode() {
      int stability = Color2.stability;
      // Starts from featuresIconStart's hash times 31, folds in each following color with
      // LogBuilder.combineHash and multiplier 31 in constructor order, then adds
      // featuresTypoSecondary's hash, so all twelve fields take part.
      return Long.hashCode(this.featuresTypoSecondary) + LogBuilder.combineHash(LogBuilder.combineHash(LogBuilder.combineHash(LogBuilder.combineHash(LogBuilder.combineHash(LogBuilder.combineHash(LogBuilder.combineHash(LogBuilder.combineHash(LogBuilder.combineHash(LogBuilder.combineHash(Long.hashCode(this.featuresIconStart) * 31, 31, this.featuresIconEnd), 31, this.featuresIconBackgroundStart), 31, this.featuresIconBackgroundEnd), 31, this.featuresBackgroundStart), 31, this.featuresBackgroundEnd), 31, this.featuresPrimary), 31, this.featuresSecondary), 31, this.featuresAccentStart), 31, this.featuresAccentEnd), 31, this.featuresTypoPrimary);
   }

   @Override
   public final String toString() {
      // Each color is first rendered as text by Color2.describe.
      String iconStart = Color2.describe(this.featuresIconStart);
      String iconEnd = Color2.describe(this.featuresIconEnd);
      String iconBackgroundStart = Color2.describe(this.featuresIconBackgroundStart);
      String iconBackgroundEnd = Color2.describe(this.featuresIconBackgroundEnd);
      String backgroundStart = Color2.describe(this.featuresBackgroundStart);
      String backgroundEnd = Color2.describe(this.featuresBackgroundEnd);
      String primary = Color2.describe(this.featuresPrimary);
      String secondary = Color2.describe(this.featuresSecondary);
      String accentStart = Color2.describe(this.featuresAccentStart);
      String accentEnd = Color2.describe(this.featuresAccentEnd);
      String typoPrimary = Color2.describe(this.featuresTypoPrimary);
      String typoSecondary = Color2.describe(this.featuresTypoSecondary);
      // startBuilder writes the opening label and the first two colors; each appendPair then adds
      // a value, a label, the next value and the label after it, and the last call closes with
      // ')', giving QuaroRenColors(featuresIconStart=..., ..., featuresTypoSecondary=...).
      StringBuilder builder = LogBuilder.startBuilder("QuaroRenColors(featuresIconStart=", iconStart, ", featuresIconEnd=", iconEnd, ", featuresIconBackgroundStart=");
      Utils.appendPair(builder, iconBackgroundStart, ", featuresIconBackgroundEnd=", iconBackgroundEnd, ", featuresBackgroundStart=");
      Utils.appendPair(builder, backgroundStart, ", featuresBackgroundEnd=", backgroundEnd, ", featuresPrimary=");
      Utils.appendPair(builder, primary, ", featuresSecondary=", secondary, ", featuresAccentStart=");
      Utils.appendPair(builder, accentStart, ", featuresAccentEnd=", accentEnd, ", featuresTypoPrimary=");
      return Utils.appendPair(builder, typoPrimary, ", featuresTypoSecondary=", typoSecondary, ")");
   }
}
