/*
 * Builds a three-way comparison result from a chain of field comparisons, each step returning this
 * so calls can be chained. Once a step produces a nonzero result, every later step returns at
 * once, so the first differing pair decides. Built-in steps yield -1, 0 or 1, while compareTo or a
 * Comparator may yield any int. Null sorts before non-null, identical references compare equal,
 * and arrays of different lengths are ordered by length alone before any element is looked at.
 */
package unnamed;

import java.util.Comparator;

public class CompareBuilder {
    /**
     * Starts at 0, meaning equal so far, and any nonzero value freezes the builder.
     */
    private int result;

    public CompareBuilder() {
        result = 0;
    }

    /**
     * For example compareInt(1, 1).compareInt(2, 5).compareInt(9, 0) leaves -1: the first step
     * stays 0, the second sets -1 and the third is skipped.
     */
    public int getResult() {
        return result;
    }

    public CompareBuilder compareByte(byte lhs, byte rhs) {
        if (result != 0)return this;
        result = lhs < rhs ? -1 : lhs > rhs ? 1 : 0;
        return this;
    }

    public CompareBuilder compareChar(char lhs, char rhs) {
        if (result != 0)return this;
        result = lhs < rhs ? -1 : lhs > rhs ? 1 : 0;
        return this;
    }

    public CompareBuilder compareDouble(double lhs, double rhs) {
        if (result != 0)return this;
        // Double.compare orders NaN above every other value and -0.0 below 0.0, which the <
        // operator does not, so the result is a total order.
        result = Double.compare(lhs, rhs);
        return this;
    }

    public CompareBuilder compareFloat(float lhs, float rhs) {
        if (result != 0)return this;
        result = Float.compare(lhs, rhs);
        return this;
    }

    public CompareBuilder compareInt(int lhs, int rhs) {
        if (result != 0)return this;
        result = lhs < rhs ? -1 : lhs > rhs ? 1 : 0;
        return this;
    }

    public CompareBuilder compareLong(long lhs, long rhs) {
        if (result != 0)return this;
        // Comparing instead of subtracting avoids overflow: Long.MIN_VALUE minus 1 would wrap to a
        // positive number and report the wrong order.
        result = lhs < rhs ? -1 : lhs > rhs ? 1 : 0;
        return this;
    }

    public CompareBuilder compareObject(Object lhs, Object rhs) {
        // A null comparator makes non-array values fall back to their own compareTo.
        return compareObjects(lhs, rhs, null);
    }

    @SuppressWarnings("unchecked")
    public CompareBuilder compareObjects(Object lhs, Object rhs, Comparator<?> comparator) {
        if (result != 0)return this;
        // The same reference, including both being null, leaves the result unchanged at 0.
        if (lhs == rhs)
            return this;
        if (lhs == null) {
            result = -1;
            return this;
        }
        if (rhs == null) {
            result = 1;
            return this;
        }
        // rhs is cast to lhs's array type, so both must be the same kind of array or a
        // ClassCastException is thrown.
        if (lhs.getClass().isArray()) {
            if (lhs instanceof long[]) {
                compareLongArray((long[]) lhs, (long[]) rhs);
            } else if (lhs instanceof int[]) {
                compareIntArray((int[]) lhs, (int[]) rhs);
            } else if (lhs instanceof short[]) {
                compareShortArray((short[]) lhs, (short[]) rhs);
            } else if (lhs instanceof char[]) {
                compareCharArray((char[]) lhs, (char[]) rhs);
            } else if (lhs instanceof byte[]) {
                compareByteArray((byte[]) lhs, (byte[]) rhs);
            } else if (lhs instanceof double[]) {
                compareDoubleArray((double[]) lhs, (double[]) rhs);
            } else if (lhs instanceof float[]) {
                compareFloatArray((float[]) lhs, (float[]) rhs);
            } else if (lhs instanceof boolean[]) {
                compareBooleanArray((boolean[]) lhs, (boolean[]) rhs);
            } else {
                compareObjectArray((Object[]) lhs, (Object[]) rhs, comparator);
            }
        } else {
            if (comparator == null) {
                // Without a comparator, lhs must implement Comparable or this cast throws
                // ClassCastException.
                result = ((Comparable) lhs).compareTo(rhs);
            } else {
                result = ((Comparator) comparator).compare(lhs, rhs);
            }
        }
        return this;
    }

    public CompareBuilder compareShort(short lhs, short rhs) {
        if (result != 0)return this;
        result = lhs < rhs ? -1 : lhs > rhs ? 1 : 0;
        return this;
    }

    public CompareBuilder compareBoolean(boolean lhs, boolean rhs) {
        if (result != 0)return this;
        if (lhs == rhs) return this;
        // false orders before true, so compareBoolean(false, true) sets -1.
        if (!lhs)
            result = -1;
        else
            result = 1;
        return this;
    }

    /**
     * Every array method here follows the same order: reference equality, then nulls, then length,
     * then elements by index until one differs.
     */
    public CompareBuilder compareByteArray(byte[] lhs, byte[] rhs) {
        if (result != 0)return this;
        if (lhs == rhs) return this;
        if (lhs == null) {
            result = -1;
            return this;
        }
        if (rhs == null) {
            result = 1;
            return this;
        }
        if (lhs.length != rhs.length) {
            // Length wins over content: {9} against {1, 2, 3} gives -1 because 1 < 3, and the 9 is
            // never examined.
            result = lhs.length >= rhs.length ? 1 : -1;
            return this;
        }
        // The result == 0 test stops at the first differing element; compareByte would ignore
        // later calls anyway, so this test only saves iterations.
        for (int i = 0; i < lhs.length && result == 0; i++) {
            compareByte(lhs[i], rhs[i]);
        }
        return this;
    }

    public CompareBuilder compareCharArray(char[] lhs, char[] rhs) {
        if (result != 0)return this;
        if (lhs == rhs) return this;
        if (lhs == null) {
            result = -1;
            return this;
        }
        if (rhs == null) {
            result = 1;
            return this;
        }
        if (lhs.length != rhs.length) {
            result = lhs.length >= rhs.length ? 1 : -1;
            return this;
        }
        for (int i = 0; i < lhs.length && result == 0; i++) {
            compareChar(lhs[i], rhs[i]);
        }
        return this;
    }

    public CompareBuilder compareDoubleArray(double[] lhs, double[] rhs) {
        if (result != 0)return this;
        if (lhs == rhs) return this;
        if (lhs == null) {
            result = -1;
            return this;
        }
        if (rhs == null) {
            result = 1;
            return this;
        }
        if (lhs.length != rhs.length) {
            result = lhs.length >= rhs.length ? 1 : -1;
            return this;
        }
        for (int i = 0; i < lhs.length && result == 0; i++) {
            compareDouble(lhs[i], rhs[i]);
        }
        return this;
    }

    public CompareBuilder compareFloatArray(float[] lhs, float[] rhs) {
        if (result != 0)return this;
        if (lhs == rhs) return this;
        if (lhs == null) {
            result = -1;
            return this;
        }
        if (rhs == null) {
            result = 1;
            return this;
        }
        if (lhs.length != rhs.length) {
            result = lhs.length >= rhs.length ? 1 : -1;
            return this;
        }
        for (int i = 0; i < lhs.length && result == 0; i++) {
            // Float.compare gives the same NaN and signed-zero ordering as Double.compare.
            compareFloat(lhs[i], rhs[i]);
        }
        return this;
    }

    public CompareBuilder compareIntArray(int[] lhs, int[] rhs) {
        if (result != 0)return this;
        if (lhs == rhs) return this;
        if (lhs == null) {
            result = -1;
            return this;
        }
        if (rhs == null) {
            result = 1;
            return this;
        }
        if (lhs.length != rhs.length) {
            result = lhs.length >= rhs.length ? 1 : -1;
            return this;
        }
        for (int i = 0; i < lhs.length && result == 0; i++) {
            compareInt(lhs[i], rhs[i]);
        }
        return this;
    }

    public CompareBuilder compareLongArray(long[] lhs, long[] rhs) {
        if (result != 0)return this;
        if (lhs == rhs) return this;
        if (lhs == null) {
            result = -1;
            return this;
        }
        if (rhs == null) {
            result = 1;
            return this;
        }
        if (lhs.length != rhs.length) {
            result = lhs.length >= rhs.length ? 1 : -1;
            return this;
        }
        for (int i = 0; i < lhs.length && result == 0; i++) {
            compareLong(lhs[i], rhs[i]);
        }
        return this;
    }

    public CompareBuilder compareObjectArray(Object[] lhs, Object[] rhs, Comparator<?> comparator) {
        if (result != 0)return this;
        if (lhs == rhs) return this;
        if (lhs == null) {
            result = -1;
            return this;
        }
        if (rhs == null) {
            result = 1;
            return this;
        }
        if (lhs.length != rhs.length) {
            result = lhs.length >= rhs.length ? 1 : -1;
            return this;
        }
        for (int i = 0; i < lhs.length && result == 0; i++) {
            // Elements go back through compareObjects, so nested arrays and null entries are
            // handled recursively with the same comparator.
            compareObjects(lhs[i], rhs[i], comparator);
        }
        return this;
    }

    public CompareBuilder compareShortArray(short[] lhs, short[] rhs) {
        if (result != 0)return this;
        if (lhs == rhs) return this;
        if (lhs == null) {
            result = -1;
            return this;
        }
        if (rhs == null) {
            result = 1;
            return this;
        }
        if (lhs.length != rhs.length) {
            result = lhs.length >= rhs.length ? 1 : -1;
            return this;
        }
        for (int i = 0; i < lhs.length && result == 0; i++) {
            compareShort(lhs[i], rhs[i]);
        }
        return this;
    }

    public CompareBuilder compareBooleanArray(boolean[] lhs, boolean[] rhs) {
        if (result != 0)return this;
        if (lhs == rhs) return this;
        if (lhs == null) {
            result = -1;
            return this;
        }
        if (rhs == null) {
            result = 1;
            return this;
        }
        if (lhs.length != rhs.length) {
            result = lhs.length >= rhs.length ? 1 : -1;
            return this;
        }
        for (int i = 0; i < lhs.length && result == 0; i++) {
            compareBoolean(lhs[i], rhs[i]);
        }
        return this;
    }
}
