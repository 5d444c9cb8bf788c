/*
 * Static helpers for shared empty arrays, null-tolerant equality, rounding array capacities up to
 * allocation-friendly sizes, and binary search over the first size elements of a sorted int or
 * long array; the searches return the match index or the bitwise complement of the insertion
 * point.
 */
package unnamed;

public class ArrayUtils {
	public static final int[] EMPTY_INTS;
	public static final long[] EMPTY_LONGS;
	public static final Object[] EMPTY_OBJECTS;

	static {
		EMPTY_INTS = new int[0];
		EMPTY_LONGS = new long[0];
		EMPTY_OBJECTS = new Object[0];
	}

	public static boolean equal(Object a, Object b) {
		return (a == b) || (a != null && a.equals(b));
	}

	/**
	 * Tries 2^i minus 12 for i from 4 upward and returns the first that fits, e.g. need 20 gives
	 * 20 (32 - 12) and need 21 gives 52 (64 - 12); a need beyond every candidate is returned
	 * unchanged.
	 */
	public static int idealByteArraySize(int need) {
		for (int i = 4; i < 32; i++)
			if (need <= (1 << i) - 12)
				return (1 << i) - 12;
		return need;
	}

	public static int idealIntArraySize(int need) {
		// Rounds in bytes and divides back, e.g. need 6 becomes 24 bytes, rounds to 52 and returns
		// 13 ints.
		return idealByteArraySize(need * 4) / 4;
	}

	public static int idealLongArraySize(int need) {
		return idealByteArraySize(need * 8) / 8;
	}

	public static int binarySearchInts(int[] array, int size, int value) {
		int min = 0;
		int high = size - 1;
		int result;
		while (min <= high) {
			int index = ((high + min) >>> 1);
			int midval = array[index];
			if (midval < value) {
				min = index + 1;
			} else if (midval <= value) {
				result = index;
				return result;
			} else {
				high = index - 1;
			}
		}
		// Not found: min is the insertion point and ~min is negative, e.g. searching 5 in [1, 3,
		// 7] ends with min 2 and returns -3.
		result = ~min;
		return result;
	}

	public static int binarySearchLongs(long[] array, int size, long index) {
		int min = 0;
		int high = size - 1;
		int result;
		while (min <= high) {
			int mid = ((high + min) >>> 1);
			long value = array[mid];
			if (value < index) {
				min = mid + 1;
			} else if (value <= index) {
				result = mid;
				return result;
			} else {
				high = mid - 1;
			}
		}
		result = ~min;
		return result;
	}
}
