/*
 * Defines a family of immutable value types, each holding one float and reporting a fixed name, so
 * callers can handle every kind of reading through getName and getValue alone. Every nested class
 * follows the same path: the static create factory calls a private constructor that stores the
 * float. The instance overrides then pass that float to static helpers (nameOf, describe,
 * equalsValue, hashOf), which hold the real logic. Equality uses Float.compare and hashing uses
 * Float.hashCode, and the two agree on NaN and signed zero, so instances work as hash keys.
 * Instances share no state and no call order is required.
 */
package com.zalririx.sdk.internal.services.motionData.domain;

import strings.StringConcat;

/**
 * Common view of one named float reading. Implementations differ only in their concrete type and
 * the constant name they report, so code holding a MotionFeature can read both without knowing the
 * class.
 */
public interface MotionFeature {
  /**
   * In each nested implementation this returns a fixed string per class, whatever value the
   * instance holds.
   */
  String getName();
  /**
   * Returns the float passed to create, unchanged.
   */
  float getValue();

  /**
   * Wraps one float under the label returned by nameOf. Its members set the template that each
   * sibling class below repeats, with only the type and the two strings changed.
   */
  final class ClearanceFactor implements MotionFeature {
    /**
     * Assigned once in the constructor and never reassigned, so an instance's name, hash and
     * equality cannot change after creation.
     */
    private final float value;

    /**
     * Private, so code outside this class can only obtain instances through create.
     */
    private ClearanceFactor(float value) { this.value = value; }

/**
 * Delegates to the static nameOf and passes the value, though nameOf does not read it; every
 * ClearanceFactor reports the same name.
 */
@Override
    public String getName(){ return nameOf(value); }

    @Override
    public float getValue() { return value; }

    /**
     * Routes through equalsValue with this instance's float; see there for how NaN and signed
     * zeros compare.
     */
    @Override
    public boolean equals(Object that) { return equalsValue(value, that); }

    /**
     * Float.hashCode agrees with the Float.compare test in equalsValue: values that compare equal
     * get equal hashes, which keeps instances usable as HashMap or HashSet keys.
     */
    @Override
    public int hashCode() { return hashOf(value); }

    /**
     * The text form comes from describe, which uses the label ClearanceFactor rather than the
     * nameOf string.
     */
    @Override
    public String toString() { return describe(value); }

    /**
     * Every call allocates a new object through the private constructor, so two instances with the
     * same value are equal by equals but not by ==.
     */
    public static final ClearanceFactor create(float value) { return new ClearanceFactor(value); }    
      /**
       * Returns a constant without reading the parameter, so any float, NaN included, yields the
       * same name.
       */
      public static String nameOf(float value) {return "linacClearanceFactor";}
      /**
       * Passes a label prefix, the float and a closing parenthesis to StringConcat.concat; how the
       * float is formatted depends on that helper.
       */
      public static String describe(float value) { return StringConcat.concat("ClearanceFactor(value=", value, ")"); }
      /**
       * Static form of equals that works without an instance: value is the left operand and that
       * is the candidate.
       */
      public static boolean equalsValue(float value, Object that) {
        // instanceof is false for null and for every other MotionFeature type. So
        // ClearanceFactor.create(2f) never equals CrestFactor.create(2f), even though both return
        // 2.0 from getValue.
        if (!(that instanceof ClearanceFactor))
          return false;
        // Float.compare is used rather than ==. Float.compare(NaN, NaN) is 0, so two NaN-valued
        // instances are equal. Float.compare(0.0f, -0.0f) is 1, so create(0.0f) and create(-0.0f)
        // are not equal. That is the reverse of how == treats both pairs.
        if (!(Float.compare(value, ((ClearanceFactor)that).rawValue()) == 0)) return false;
        return true;
      }  
      /**
       * Float.hashCode turns the float's bit pattern into an int. For example, 1.0f gives
       * 1065353216, 0.0f gives 0 and -0.0f gives -2147483648, which matches the signed-zero split
       * in equalsValue.
       */
      public static int hashOf(float value) { return Float.hashCode(value); }
      public static float unwrap(float value) { return value; }
      /**
       * After the cast, equalsValue calls this on the other instance; it returns the same field as
       * getValue.
       */
      public final float rawValue() { return value; }
}

  /**
   * Same shape as ClearanceFactor but a separate final type, so its instances never equal those of
   * a sibling type, even when the floats match.
   */
  final class CrestFactor implements MotionFeature {
    private final float value;

    private CrestFactor(float value) { this.value = value; }

@Override
    public String getName(){ return nameOf(value); }

    @Override
    public float getValue() { return value; }

    @Override
    public boolean equals(Object that) { return equalsValue(value, that); }

    @Override
    public int hashCode() { return hashOf(value); }

    @Override
    public String toString() { return describe(value); }

    /**
     * Stores the argument as given; neither this factory nor the constructor checks range, so
     * negatives, infinities and NaN are kept.
     */
    public static final CrestFactor create(float value) { return new CrestFactor(value); }    
      /**
       * CrestFactor.create(3.5f).getName() and CrestFactor.create(-1f).getName() return the same
       * string, because the argument is ignored.
       */
      public static String nameOf(float value) {return "linacCrestFactor";}
      public static String describe(float value) { return StringConcat.concat("CrestFactor(value=", value, ")"); }
      public static boolean equalsValue(float value, Object that) {
        if (!(that instanceof CrestFactor))
          return false;
        // For ordinary finite numbers this test matches ==; it departs from == only for NaN and
        // for 0.0f against -0.0f.
        if (!(Float.compare(value, ((CrestFactor)that).rawValue()) == 0)) return false;
        return true;
      }  
      public static int hashOf(float value) { return Float.hashCode(value); }
      public static float unwrap(float value) { return value; }
      public final float rawValue() { return value; }
}

  /**
   * Immutable float holder with its own fixed name, built exactly like the types above.
   */
  final class ImpulseFactor implements MotionFeature {
    private final float value;

    /**
     * Reached only from create below.
     */
    private ImpulseFactor(float value) { this.value = value; }

@Override
    public String getName(){ return nameOf(value); }

    @Override
    public float getValue() { return value; }

    @Override
    public boolean equals(Object that) { return equalsValue(value, that); }

    @Override
    public int hashCode() { return hashOf(value); }

    @Override
    public String toString() { return describe(value); }

    public static final ImpulseFactor create(float value) { return new ImpulseFactor(value); }    
      public static String nameOf(float value) {return "linacImpulseFactor";}
      public static String describe(float value) { return StringConcat.concat("ImpulseFactor(value=", value, ")"); }
      public static boolean equalsValue(float value, Object that) {
        // The type check must come before the cast that follows, otherwise a foreign object would
        // raise ClassCastException instead of yielding false.
        if (!(that instanceof ImpulseFactor))
          return false;
        if (!(Float.compare(value, ((ImpulseFactor)that).rawValue()) == 0)) return false;
        return true;
      }  
      /**
       * Hashes the float alone. An ImpulseFactor and a CrestFactor holding the same value
       * therefore share a hash code while being unequal, which hash tables handle through equals.
       */
      public static int hashOf(float value) { return Float.hashCode(value); }
      public static float unwrap(float value) { return value; }
      public final float rawValue() { return value; }
}

  /**
   * Another single-float holder. Its name and describe label are the only things that set it apart
   * from the others.
   */
  final class Mean implements MotionFeature {
    private final float value;

    /**
     * No validation happens here or in create, so NaN and infinities are stored as given.
     */
    private Mean(float value) { this.value = value; }

@Override
    public String getName(){ return nameOf(value); }

    @Override
    public float getValue() { return value; }

    @Override
    public boolean equals(Object that) { return equalsValue(value, that); }

    @Override
    public int hashCode() { return hashOf(value); }

    @Override
    public String toString() { return describe(value); }

    public static final Mean create(float value) { return new Mean(value); }    
      public static String nameOf(float value) {return "linacMean";}
      /**
       * Produces the label Mean followed by the value in parentheses, through StringConcat.concat.
       */
      public static String describe(float value) { return StringConcat.concat("Mean(value=", value, ")"); }
      public static boolean equalsValue(float value, Object that) {
        if (!(that instanceof Mean))
          return false;
        // Mean.create(Float.NaN).equals(Mean.create(Float.NaN)) is true here because Float.compare
        // returns 0 for two NaNs.
        if (!(Float.compare(value, ((Mean)that).rawValue()) == 0)) return false;
        return true;
      }  
      public static int hashOf(float value) { return Float.hashCode(value); }
      public static float unwrap(float value) { return value; }
      public final float rawValue() { return value; }
}

  /**
   * Wraps one float; its reported strings use a shortened form rather than the full class name.
   */
  final class MeanFrequency implements MotionFeature {
    private final float value;

    private MeanFrequency(float value) { this.value = value; }

@Override
    public String getName(){ return nameOf(value); }

    @Override
    public float getValue() { return value; }

    @Override
    public boolean equals(Object that) { return equalsValue(value, that); }

    @Override
    public int hashCode() { return hashOf(value); }

    @Override
    public String toString() { return describe(value); }

    /**
     * Every call yields a new MeanFrequency; equal inputs give objects that are equal and share a
     * hash code.
     */
    public static final MeanFrequency create(float value) { return new MeanFrequency(value); }    
      /**
       * The name ends in Freq, not Frequency, and describe uses the label MeanFreq as well.
       * Neither string contains the class name, so searching output for MeanFrequency finds
       * nothing.
       */
      public static String nameOf(float value) {return "linacMeanFreq";}
      public static String describe(float value) { return StringConcat.concat("MeanFreq(value=", value, ")"); }
      public static boolean equalsValue(float value, Object that) {
        if (!(that instanceof MeanFrequency))
          return false;
        // Equality holds exactly when both floats compare as 0 under Float.compare, so 0.0f and
        // -0.0f instances are distinct.
        if (!(Float.compare(value, ((MeanFrequency)that).rawValue()) == 0)) return false;
        return true;
      }  
      public static int hashOf(float value) { return Float.hashCode(value); }
      public static float unwrap(float value) { return value; }
      public final float rawValue() { return value; }
}

  /**
   * Same single-float template. Like MeanFrequency, its strings are shortened to Freq.
   */
  final class MedianFrequency implements MotionFeature {
    private final float value;

    private MedianFrequency(float value) { this.value = value; }

@Override
    public String getName(){ return nameOf(value); }

    @Override
    public float getValue() { return value; }

    @Override
    public boolean equals(Object that) { return equalsValue(value, that); }

    @Override
    public int hashCode() { return hashOf(value); }

    @Override
    public String toString() { return describe(value); }

    public static final MedianFrequency create(float value) { return new MedianFrequency(value); }    
      /**
       * Reports a fixed string ending in MedianFreq, whatever value is stored.
       */
      public static String nameOf(float value) {return "linacMedianFreq";}
      public static String describe(float value) { return StringConcat.concat("MedianFreq(value=", value, ")"); }
      public static boolean equalsValue(float value, Object that) {
        if (!(that instanceof MedianFrequency))
          return false;
        // Reads the candidate's float through rawValue only after the type check has passed.
        if (!(Float.compare(value, ((MedianFrequency)that).rawValue()) == 0)) return false;
        return true;
      }  
      /**
       * Same hash as a MeanFrequency holding an identical float; the two stay unequal because of
       * the type check in equalsValue.
       */
      public static int hashOf(float value) { return Float.hashCode(value); }
      public static float unwrap(float value) { return value; }
      public final float rawValue() { return value; }
}

  /**
   * First of six indexed types, PeakFrequency0 through PeakFrequency5. The index appears in both
   * the name and the describe label, and each index is its own type, so equals never matches
   * across indices.
   */
  final class PeakFrequency0 implements MotionFeature {
    private final float value;

    private PeakFrequency0(float value) { this.value = value; }

@Override
    public String getName(){ return nameOf(value); }

    @Override
    public float getValue() { return value; }

    @Override
    public boolean equals(Object that) { return equalsValue(value, that); }

    @Override
    public int hashCode() { return hashOf(value); }

    @Override
    public String toString() { return describe(value); }

    public static final PeakFrequency0 create(float value) { return new PeakFrequency0(value); }    
      /**
       * The trailing digit is part of the fixed name, so each indexed sibling reports a different
       * string.
       */
      public static String nameOf(float value) {return "linacPeakFreq0";}
      public static String describe(float value) { return StringConcat.concat("PeakFreq0(value=", value, ")"); }
      public static boolean equalsValue(float value, Object that) {
        if (!(that instanceof PeakFrequency0))
          return false;
        // A PeakFrequency1 with the same float fails the type check above and never reaches this
        // comparison.
        if (!(Float.compare(value, ((PeakFrequency0)that).rawValue()) == 0)) return false;
        return true;
      }  
      public static int hashOf(float value) { return Float.hashCode(value); }
      public static float unwrap(float value) { return value; }
      public final float rawValue() { return value; }
}

  /**
   * Index 1 of the PeakFrequency series, identical in behaviour to index 0 apart from its type and
   * strings.
   */
  final class PeakFrequency1 implements MotionFeature {
    private final float value;

    private PeakFrequency1(float value) { this.value = value; }

@Override
    public String getName(){ return nameOf(value); }

    @Override
    public float getValue() { return value; }

    @Override
    public boolean equals(Object that) { return equalsValue(value, that); }

    @Override
    public int hashCode() { return hashOf(value); }

    @Override
    public String toString() { return describe(value); }

    public static final PeakFrequency1 create(float value) { return new PeakFrequency1(value); }    
      /**
       * Constant name with index 1; the float argument is not consulted.
       */
      public static String nameOf(float value) {return "linacPeakFreq1";}
      public static String describe(float value) { return StringConcat.concat("PeakFreq1(value=", value, ")"); }
      public static boolean equalsValue(float value, Object that) {
        if (!(that instanceof PeakFrequency1))
          return false;
        if (!(Float.compare(value, ((PeakFrequency1)that).rawValue()) == 0)) return false;
        return true;
      }  
      /**
       * Float.hashCode of the stored value; PeakFrequency1.create(1.0f).hashCode() is 1065353216,
       * the same as for any other type holding 1.0f.
       */
      public static int hashOf(float value) { return Float.hashCode(value); }
      public static float unwrap(float value) { return value; }
      public final float rawValue() { return value; }
}

  /**
   * Index 2 of the PeakFrequency series.
   */
  final class PeakFrequency2 implements MotionFeature {
    private final float value;

    private PeakFrequency2(float value) { this.value = value; }

@Override
    public String getName(){ return nameOf(value); }

    @Override
    public float getValue() { return value; }

    @Override
    public boolean equals(Object that) { return equalsValue(value, that); }

    @Override
    public int hashCode() { return hashOf(value); }

    @Override
    public String toString() { return describe(value); }

    public static final PeakFrequency2 create(float value) { return new PeakFrequency2(value); }    
      /**
       * Returns the index-2 name for every instance.
       */
      public static String nameOf(float value) {return "linacPeakFreq2";}
      public static String describe(float value) { return StringConcat.concat("PeakFreq2(value=", value, ")"); }
      public static boolean equalsValue(float value, Object that) {
        if (!(that instanceof PeakFrequency2))
          return false;
        // Compares with Float.compare, so -0.0f and 0.0f instances differ here just as in the
        // other types.
        if (!(Float.compare(value, ((PeakFrequency2)that).rawValue()) == 0)) return false;
        return true;
      }  
      public static int hashOf(float value) { return Float.hashCode(value); }
      public static float unwrap(float value) { return value; }
      public final float rawValue() { return value; }
}

  /**
   * Index 3 of the PeakFrequency series, same template.
   */
  final class PeakFrequency3 implements MotionFeature {
    private final float value;

    private PeakFrequency3(float value) { this.value = value; }

@Override
    public String getName(){ return nameOf(value); }

    @Override
    public float getValue() { return value; }

    @Override
    public boolean equals(Object that) { return equalsValue(value, that); }

    @Override
    public int hashCode() { return hashOf(value); }

    @Override
    public String toString() { return describe(value); }

    public static final PeakFrequency3 create(float value) { return new PeakFrequency3(value); }    
      /**
       * Fixed index-3 name, independent of value.
       */
      public static String nameOf(float value) {return "linacPeakFreq3";}
      public static String describe(float value) { return StringConcat.concat("PeakFreq3(value=", value, ")"); }
      public static boolean equalsValue(float value, Object that) {
        if (!(that instanceof PeakFrequency3))
          return false;
        if (!(Float.compare(value, ((PeakFrequency3)that).rawValue()) == 0)) return false;
        return true;
      }  
      /**
       * Hash depends only on the float's bits, consistent with the equality rule above.
       */
      public static int hashOf(float value) { return Float.hashCode(value); }
      public static float unwrap(float value) { return value; }
      public final float rawValue() { return value; }
}

  /**
   * Index 4 of the PeakFrequency series.
   */
  final class PeakFrequency4 implements MotionFeature {
    private final float value;

    private PeakFrequency4(float value) { this.value = value; }

@Override
    public String getName(){ return nameOf(value); }

    @Override
    public float getValue() { return value; }

    @Override
    public boolean equals(Object that) { return equalsValue(value, that); }

    @Override
    public int hashCode() { return hashOf(value); }

    @Override
    public String toString() { return describe(value); }

    public static final PeakFrequency4 create(float value) { return new PeakFrequency4(value); }    
      /**
       * Fixed index-4 name; NaN or infinite values do not change it.
       */
      public static String nameOf(float value) {return "linacPeakFreq4";}
      public static String describe(float value) { return StringConcat.concat("PeakFreq4(value=", value, ")"); }
      public static boolean equalsValue(float value, Object that) {
        if (!(that instanceof PeakFrequency4))
          return false;
        // Equal only to another PeakFrequency4 whose float compares as 0 with this one.
        if (!(Float.compare(value, ((PeakFrequency4)that).rawValue()) == 0)) return false;
        return true;
      }  
      public static int hashOf(float value) { return Float.hashCode(value); }
      public static float unwrap(float value) { return value; }
      public final float rawValue() { return value; }
}

  /**
   * Last index of the PeakFrequency series, built like the other five.
   */
  final class PeakFrequency5 implements MotionFeature {
    private final float value;

    private PeakFrequency5(float value) { this.value = value; }

@Override
    public String getName(){ return nameOf(value); }

    @Override
    public float getValue() { return value; }

    @Override
    public boolean equals(Object that) { return equalsValue(value, that); }

    @Override
    public int hashCode() { return hashOf(value); }

    @Override
    public String toString() { return describe(value); }

    public static final PeakFrequency5 create(float value) { return new PeakFrequency5(value); }    
      /**
       * Fixed index-5 name for every instance.
       */
      public static String nameOf(float value) {return "linacPeakFreq5";}
      public static String describe(float value) { return StringConcat.concat("PeakFreq5(value=", value, ")"); }
      public static boolean equalsValue(float value, Object that) {
        if (!(that instanceof PeakFrequency5))
          return false;
        if (!(Float.compare(value, ((PeakFrequency5)that).rawValue()) == 0)) return false;
        return true;
      }  
      /**
       * Matches equalsValue: two PeakFrequency5 values that compare equal always produce the same
       * hash.
       */
      public static int hashOf(float value) { return Float.hashCode(value); }
      public static float unwrap(float value) { return value; }
      public final float rawValue() { return value; }
}

  /**
   * First of six indexed PeakHeight types, 0 through 5, mirroring the PeakFrequency series with
   * different names and labels.
   */
  final class PeakHeight0 implements MotionFeature {
    private final float value;

    private PeakHeight0(float value) { this.value = value; }

@Override
    public String getName(){ return nameOf(value); }

    @Override
    public float getValue() { return value; }

    @Override
    public boolean equals(Object that) { return equalsValue(value, that); }

    @Override
    public int hashCode() { return hashOf(value); }

    @Override
    public String toString() { return describe(value); }

    public static final PeakHeight0 create(float value) { return new PeakHeight0(value); }    
      /**
       * Fixed index-0 name for heights, distinct from the PeakFrequency0 name.
       */
      public static String nameOf(float value) {return "linacPeakHeight0";}
      public static String describe(float value) { return StringConcat.concat("PeakHeight0(value=", value, ")"); }
      public static boolean equalsValue(float value, Object that) {
        if (!(that instanceof PeakHeight0))
          return false;
        // A PeakFrequency0 with the same value never reaches this line, because the type check
        // above rejects it.
        if (!(Float.compare(value, ((PeakHeight0)that).rawValue()) == 0)) return false;
        return true;
      }  
      public static int hashOf(float value) { return Float.hashCode(value); }
      public static float unwrap(float value) { return value; }
      public final float rawValue() { return value; }
}

  /**
   * Index 1 of the PeakHeight series.
   */
  final class PeakHeight1 implements MotionFeature {
    private final float value;

    private PeakHeight1(float value) { this.value = value; }

@Override
    public String getName(){ return nameOf(value); }

    @Override
    public float getValue() { return value; }

    @Override
    public boolean equals(Object that) { return equalsValue(value, that); }

    @Override
    public int hashCode() { return hashOf(value); }

    @Override
    public String toString() { return describe(value); }

    public static final PeakHeight1 create(float value) { return new PeakHeight1(value); }    
      /**
       * Constant index-1 name for heights.
       */
      public static String nameOf(float value) {return "linacPeakHeight1";}
      public static String describe(float value) { return StringConcat.concat("PeakHeight1(value=", value, ")"); }
      public static boolean equalsValue(float value, Object that) {
        if (!(that instanceof PeakHeight1))
          return false;
        if (!(Float.compare(value, ((PeakHeight1)that).rawValue()) == 0)) return false;
        return true;
      }  
      /**
       * For example, PeakHeight1.create(-0.0f).hashCode() is -2147483648 while create(0.0f) gives
       * 0, in line with their being unequal.
       */
      public static int hashOf(float value) { return Float.hashCode(value); }
      public static float unwrap(float value) { return value; }
      public final float rawValue() { return value; }
}

  /**
   * Index 2 of the PeakHeight series.
   */
  final class PeakHeight2 implements MotionFeature {
    private final float value;

    private PeakHeight2(float value) { this.value = value; }

@Override
    public String getName(){ return nameOf(value); }

    @Override
    public float getValue() { return value; }

    @Override
    public boolean equals(Object that) { return equalsValue(value, that); }

    @Override
    public int hashCode() { return hashOf(value); }

    @Override
    public String toString() { return describe(value); }

    public static final PeakHeight2 create(float value) { return new PeakHeight2(value); }    
      /**
       * Fixed index-2 name; the argument is unused.
       */
      public static String nameOf(float value) {return "linacPeakHeight2";}
      public static String describe(float value) { return StringConcat.concat("PeakHeight2(value=", value, ")"); }
      public static boolean equalsValue(float value, Object that) {
        if (!(that instanceof PeakHeight2))
          return false;
        // The test returns false as soon as the floats differ under Float.compare; otherwise
        // execution falls through to true.
        if (!(Float.compare(value, ((PeakHeight2)that).rawValue()) == 0)) return false;
        return true;
      }  
      public static int hashOf(float value) { return Float.hashCode(value); }
      public static float unwrap(float value) { return value; }
      public final float rawValue() { return value; }
}

  /**
   * Index 3 of the PeakHeight series.
   */
  final class PeakHeight3 implements MotionFeature {
    private final float value;

    private PeakHeight3(float value) { this.value = value; }

@Override
    public String getName(){ return nameOf(value); }

    @Override
    public float getValue() { return value; }

    @Override
    public boolean equals(Object that) { return equalsValue(value, that); }

    @Override
    public int hashCode() { return hashOf(value); }

    @Override
    public String toString() { return describe(value); }

    public static final PeakHeight3 create(float value) { return new PeakHeight3(value); }    
      /**
       * Fixed index-3 name for heights.
       */
      public static String nameOf(float value) {return "linacPeakHeight3";}
      public static String describe(float value) { return StringConcat.concat("PeakHeight3(value=", value, ")"); }
      public static boolean equalsValue(float value, Object that) {
        if (!(that instanceof PeakHeight3))
          return false;
        if (!(Float.compare(value, ((PeakHeight3)that).rawValue()) == 0)) return false;
        return true;
      }  
      /**
       * Hash comes from the float alone, the same rule every type in this interface uses.
       */
      public static int hashOf(float value) { return Float.hashCode(value); }
      public static float unwrap(float value) { return value; }
      public final float rawValue() { return value; }
}

  /**
   * Index 4 of the PeakHeight series.
   */
  final class PeakHeight4 implements MotionFeature {
    private final float value;

    private PeakHeight4(float value) { this.value = value; }

@Override
    public String getName(){ return nameOf(value); }

    @Override
    public float getValue() { return value; }

    @Override
    public boolean equals(Object that) { return equalsValue(value, that); }

    @Override
    public int hashCode() { return hashOf(value); }

    @Override
    public String toString() { return describe(value); }

    public static final PeakHeight4 create(float value) { return new PeakHeight4(value); }    
      /**
       * Constant index-4 name, whatever the stored value.
       */
      public static String nameOf(float value) {return "linacPeakHeight4";}
      public static String describe(float value) { return StringConcat.concat("PeakHeight4(value=", value, ")"); }
      public static boolean equalsValue(float value, Object that) {
        if (!(that instanceof PeakHeight4))
          return false;
        // Two PeakHeight4 instances holding NaN are equal here, since Float.compare reports them
        // as 0.
        if (!(Float.compare(value, ((PeakHeight4)that).rawValue()) == 0)) return false;
        return true;
      }  
      public static int hashOf(float value) { return Float.hashCode(value); }
      public static float unwrap(float value) { return value; }
      public final float rawValue() { return value; }
}

  /**
   * Last of the PeakHeight series.
   */
  final class PeakHeight5 implements MotionFeature {
    private final float value;

    private PeakHeight5(float value) { this.value = value; }

@Override
    public String getName(){ return nameOf(value); }

    @Override
    public float getValue() { return value; }

    @Override
    public boolean equals(Object that) { return equalsValue(value, that); }

    @Override
    public int hashCode() { return hashOf(value); }

    @Override
    public String toString() { return describe(value); }

    public static final PeakHeight5 create(float value) { return new PeakHeight5(value); }    
      /**
       * Fixed index-5 name for heights.
       */
      public static String nameOf(float value) {return "linacPeakHeight5";}
      public static String describe(float value) { return StringConcat.concat("PeakHeight5(value=", value, ")"); }
      public static boolean equalsValue(float value, Object that) {
        if (!(that instanceof PeakHeight5))
          return false;
        if (!(Float.compare(value, ((PeakHeight5)that).rawValue()) == 0)) return false;
        return true;
      }  
      /**
       * Agrees with equalsValue, which keeps PeakHeight5 usable as a set element or map key.
       */
      public static int hashOf(float value) { return Float.hashCode(value); }
      public static float unwrap(float value) { return value; }
      public final float rawValue() { return value; }
}

  /**
   * Single-float holder with its own fixed name; unlike the indexed series it has no numbered
   * siblings.
   */
  final class PeakValue implements MotionFeature {
    private final float value;

    private PeakValue(float value) { this.value = value; }

@Override
    public String getName(){ return nameOf(value); }

    @Override
    public float getValue() { return value; }

    @Override
    public boolean equals(Object that) { return equalsValue(value, that); }

    @Override
    public int hashCode() { return hashOf(value); }

    @Override
    public String toString() { return describe(value); }

    public static final PeakValue create(float value) { return new PeakValue(value); }    
      /**
       * The same string for every PeakValue instance.
       */
      public static String nameOf(float value) {return "linacPeakValue";}
      public static String describe(float value) { return StringConcat.concat("PeakValue(value=", value, ")"); }
      public static boolean equalsValue(float value, Object that) {
        if (!(that instanceof PeakValue))
          return false;
        // Exact comparison with no tolerance: values differing in the last bit, such as 0.1f and
        // Math.nextUp(0.1f), are unequal.
        if (!(Float.compare(value, ((PeakValue)that).rawValue()) == 0)) return false;
        return true;
      }  
      public static int hashOf(float value) { return Float.hashCode(value); }
      public static float unwrap(float value) { return value; }
      public final float rawValue() { return value; }
}

  /**
   * Single-float holder following the same template as the others.
   */
  final class Rms implements MotionFeature {
    private final float value;

    private Rms(float value) { this.value = value; }

@Override
    public String getName(){ return nameOf(value); }

    @Override
    public float getValue() { return value; }

    @Override
    public boolean equals(Object that) { return equalsValue(value, that); }

    @Override
    public int hashCode() { return hashOf(value); }

    @Override
    public String toString() { return describe(value); }

    public static final Rms create(float value) { return new Rms(value); }    
      /**
       * Constant name; Rms.create(0f) and Rms.create(100f) report the same string.
       */
      public static String nameOf(float value) {return "linacRms";}
      public static String describe(float value) { return StringConcat.concat("Rms(value=", value, ")"); }
      public static boolean equalsValue(float value, Object that) {
        if (!(that instanceof Rms))
          return false;
        // Only another Rms whose float compares as 0 under Float.compare is equal.
        if (!(Float.compare(value, ((Rms)that).rawValue()) == 0)) return false;
        return true;
      }  
      /**
       * Float.hashCode of the stored value, consistent with the comparison above.
       */
      public static int hashOf(float value) { return Float.hashCode(value); }
      public static float unwrap(float value) { return value; }
      public final float rawValue() { return value; }
}

  /**
   * Single-float holder with its own fixed name and label.
   */
  final class ShapeFactor implements MotionFeature {
    private final float value;

    private ShapeFactor(float value) { this.value = value; }

@Override
    public String getName(){ return nameOf(value); }

    @Override
    public float getValue() { return value; }

    @Override
    public boolean equals(Object that) { return equalsValue(value, that); }

    @Override
    public int hashCode() { return hashOf(value); }

    @Override
    public String toString() { return describe(value); }

    public static final ShapeFactor create(float value) { return new ShapeFactor(value); }    
      /**
       * Fixed string that ignores the argument.
       */
      public static String nameOf(float value) {return "linacShapeFactor";}
      public static String describe(float value) { return StringConcat.concat("ShapeFactor(value=", value, ")"); }
      public static boolean equalsValue(float value, Object that) {
        if (!(that instanceof ShapeFactor))
          return false;
        // The type check and the Float.compare test both have to pass for equality; failing either
        // returns false.
        if (!(Float.compare(value, ((ShapeFactor)that).rawValue()) == 0)) return false;
        return true;
      }  
      public static int hashOf(float value) { return Float.hashCode(value); }
      public static float unwrap(float value) { return value; }
      public final float rawValue() { return value; }
}

  /**
   * Last type in the interface, built on the same template.
   */
  final class Std implements MotionFeature {
    private final float value;

    private Std(float value) { this.value = value; }

@Override
    public String getName(){ return nameOf(value); }

    @Override
    public float getValue() { return value; }

    @Override
    public boolean equals(Object that) { return equalsValue(value, that); }

    @Override
    public int hashCode() { return hashOf(value); }

    @Override
    public String toString() { return describe(value); }

    public static final Std create(float value) { return new Std(value); }    
      /**
       * Returns the fixed name for this type on every call.
       */
      public static String nameOf(float value) {return "linacStd";}
      /**
       * Gives the label Std with the value in parentheses; unlike the Freq types, this label
       * matches the class name.
       */
      public static String describe(float value) { return StringConcat.concat("Std(value=", value, ")"); }
      public static boolean equalsValue(float value, Object that) {
        if (!(that instanceof Std))
          return false;
        // Two Std instances built with create(1.5f) are equal here, even though they are distinct
        // objects.
        if (!(Float.compare(value, ((Std)that).rawValue()) == 0)) return false;
        return true;
      }  
      /**
       * Equal Std values always share this hash, so Std works as a HashSet element.
       */
      public static int hashOf(float value) { return Float.hashCode(value); }
      public static float unwrap(float value) { return value; }
      public final float rawValue() { return value; }
}
}
