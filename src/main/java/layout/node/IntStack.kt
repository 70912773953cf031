/*
 * A growable int array used as a stack, plus helpers that push groups of three or four ints, sort
 * three-int records in place, and encipher a pair of ints. size counts the used slots of data. The
 * push methods double data when it runs short, while pop relies on the caller to keep size above
 * 0. quickSort and swapTriples treat data as records of three ints, ordered by the first int and
 * then the second.
 */
package layout.node

import dramerex.xt3
import common.Mixer

class IntStack {
    var size: Int
    var data: IntArray

    constructor() {
        val size = 10
        this.size = 0
        // The default capacity is 10.
        this.data = IntArray(size)
    }

    constructor(capacity: Int) {
        this.size = 0
        this.data = IntArray(capacity)
    }

    constructor(size: Int, data: IntArray) {
        // The array's length must equal the value computed here or the constructor throws. size is
        // taken as given and not checked against the array.
        val expectedLength = Mixer.mix(
            480298490.inv() and 0x520c0ae8 or 0x2c54f525,
            0x1ca0c5fa and 0x52299ec8 or 0x21f1f424,
            -451892186,
            1172755590
        ) xor 496987743 % 159259470
        val length = data.size
        if (length != expectedLength) {
            throw IllegalArgumentException(
                xt3.a("") + length + xt3.a("")
            )
        }
        this.size = size
        this.data = data
    }

    // Enciphers the block (size, value) with XTEA-style rounds keyed by the first four
    // entries of data and writes the result big-endian into out[0..7].
    fun encipher(value: Int, out: ByteArray) {
        // sum rises by a fixed step each round and the loop stops when it equals end, so end sets
        // the number of rounds.
        val end = 959658925 % 805251743 xor Mixer.mix(
            1805613091.inv() and 0x5a0c9ac3 or 0x563f218e,
            0x6b9f7823 and 0xac01fa41.toInt() or 0xa4d3659e.toInt(),
            328319491,
            94255812
        )
        var left = this.size
        var right = value
        var sum = 0
        while (sum != end) {
            // The round key is data[sum and 3] for the first half. The second half uses bits 11
            // and 12 of the already-advanced sum.
            left += ((right shl 4) xor (right ushr 5)) + right xor (sum + this.data[sum and 3])
            sum += 1340169305
            right += ((left shl 4) xor (left ushr 5)) + left xor (this.data[(sum ushr 11) and 3] + sum)
        }
        // out needs at least 8 bytes. left fills bytes 0 to 3 and right fills bytes 4 to 7, most
        // significant byte first.
        out[0] = (left shr 24).toByte()
        out[1] = (left shr 16).toByte()
        out[2] = (left shr 8).toByte()
        out[3] = left.toByte()
        out[4] = (right shr 24).toByte()
        out[5] = (right shr 16).toByte()
        out[6] = (right shr 8).toByte()
        out[7] = right.toByte()
    }

    /**
     * The caller must ensure size > 0. The slot is not cleared; only size shrinks.
     */
    fun pop(): Int {
        val intArray: IntArray = this.data
        val index: Int = this.size - 1
        this.size = index
        return intArray[index]
    }

    fun push(value: Int) {
        // Capacity doubles when full, for example 10, then 20, then 40.
        if (this.size >= this.data.size) {
            this.data = java.util.Arrays.copyOf(
                this.data,
                data.size * 2
            )
        }
        val intArray: IntArray = this.data
        val index: Int = this.size
        this.size = index + 1
        intArray[index] = value
    }

    fun pushTriple(first: Int, second: Int, offset: Int) {
        // Growth happens when size + 3 reaches capacity. For example, size 7 in capacity 10
        // doubles to 20 even though three slots are free.
        if (this.size + 3 >= this.data.size) {
            this.data = java.util.Arrays.copyOf(
                this.data,
                data.size * 2
            )
        }
        val intArray: IntArray = this.data
        // The first two values are shifted by offset, and the third slot stores offset itself:
        // pushTriple(2, 5, 10) writes 12, 15, 10.
        intArray[this.size] = first + offset
        intArray[this.size + 1] = second + offset
        intArray[this.size + 2] = offset
        this.size += 3
    }

    fun pushQuad(quad1: Int, quad2: Int, quad3: Int, quad4: Int) {
        if (this.size + 4 >= this.data.size) {
            this.data = java.util.Arrays.copyOf(
                this.data,
                data.size * 2
            )
        }
        val intArray: IntArray = this.data
        intArray[this.size] = quad1
        intArray[this.size + 1] = quad2
        intArray[this.size + 2] = quad3
        intArray[this.size + 3] = quad4
        this.size += 4
    }

    /**
     * Sorts the records whose first slots run from start to end inclusive, with the last record as
     * pivot. Records with a smaller first int, or an equal first int and a second int not larger,
     * go left. The third int is never compared.
     */
    fun quickSort(start: Int, end: Int) {
        if (start < end) {
            val tripleValue: Int = this.data[end]
            // iSplit starts one record before start and marks the last record known to belong left
            // of the pivot.
            var iSplit = start - 3
            var current = start
            while (current < end) {
                val intArray: IntArray = this.data
                val value: Int = intArray[current]
                if (value < tripleValue || value == tripleValue && intArray.get(
                        current + 1
                    ) <= this.data.get(end + 1)
                ) {
                    iSplit += 3
                    this.swapTriples(
                        iSplit,
                        current
                    )
                }
                current += 3
            }
            // The pivot is placed right after the left group and excluded from both recursions.
            // Example with first ints 5, 1, 3 at slots 0, 3, 6: pivot 3; 5 stays; 1 moves to slot
            // 0, giving 1, 5, 3; the swap of slots 3 and 6 gives 1, 3, 5.
            val pivotIndex: Int = iSplit + 3
            this.swapTriples(
                pivotIndex,
                end
            )
            this.quickSort(
                start,
                iSplit
            )
            this.quickSort(
                pivotIndex + 3,
                end
            )
        }
    }

    /**
     * Both arguments are first slots of records, and all three ints of each record are exchanged.
     */
    fun swapTriples(first: Int, second: Int) {
        val intArray: IntArray = this.data
        val firstValue: Int = intArray[first]
        intArray[first] = this.data[second]
        this.data[second] = firstValue
        val intArray2: IntArray = this.data
        val secondValue: Int = intArray2[first + 1]
        intArray2[first + 1] = this.data[second + 1]
        this.data[second + 1] = secondValue
        val intArray3: IntArray = this.data
        val thirdValue: Int = intArray3[first + 2]
        intArray3[first + 2] = this.data[second + 2]
        this.data[second + 2] = thirdValue
    }
}
