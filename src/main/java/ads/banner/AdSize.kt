/*
 * Describes a banner size in dp along with flags for anchored, large anchored and inline adaptive
 * modes, and checks every combination when it is built. The only negative values allowed are the
 * fluid pair, width -3 and height -4. Pixel getters turn the fluid sentinels into -1 instead of
 * scaling them. Two sizes are equal when their width, height and name all match.
 */
package ads.banner

import android.content.Context
import app.mediation.DisplayUtils
import java.util.Objects

class AdSize 	{

  companion object {
        @JvmField
        val banner = AdSize(320, 50, "320x50_mb")

		// Constructed only for their validation; the instances are not kept.
		init {
			AdSize(468, 60)
			AdSize(320, 100)
			AdSize(728, 90)
			AdSize(300, 250)
		}

		/**
		 * FLUID has the same name as banner, but its sentinel dimensions keep the two unequal, and
		 * its toString ends in "fluid".
		 */
		@JvmField
		val FLUID = AdSize(-3, -4, "320x50_mb")
    }
	
	val width: Int
    val height: Int
	val anchored: Boolean
    val largeAnchored: Boolean
	val inline: Boolean
    val name: String

    constructor(
        width: Int,
        height: Int,
        name: String? = null,
        anchored: Boolean = false,
        inline: Boolean = false,
        largeAnchored: Boolean = false,
      ) {
		this.width = width
        this.height = height
		// Without a name, the default is built from the dimensions, so AdSize(300, 250) is named
		// "300x250_as".
		this.name = name ?: "${width}x${height}_as"
		this.anchored = anchored
		
	  this.inline = inline
	  this.largeAnchored = largeAnchored
		
	  // -3 and -4 are the width and height of the fluid size.
	  if (width < 0 && width != -3) {
        throw IllegalArgumentException("Invalid width for AdSize: $width")
      }
      if (height < 0 &&
        height != -4
      ) {
        throw IllegalArgumentException("Invalid height for AdSize: $height")
      }
      // At most one of the three adaptive flags may be set.
      if (inline && anchored) {
        throw IllegalArgumentException("AdSize cannot be both inline and anchored adaptive")
      }
      if (inline && largeAnchored) {
        throw IllegalArgumentException("AdSize cannot be both inline and large anchored adaptive")
      }
      if (anchored && largeAnchored) {
        throw IllegalArgumentException(
          "AdSize cannot be both anchored and large anchored adaptive"
        )
      }
      // A fluid height of -4 therefore can never be inline.
      if (inline && height < 1) {
        throw IllegalArgumentException("An inline AdSize must have a positive height")
      }
    }

    constructor(width: Int, height: Int) : this(width, height, null)
	
	fun isFluid(): Boolean {
        return width == -3 && height == -4
    }

   fun getHeightInPixels(context: Context): Int {
        // Either sentinel gives -1, so FLUID reports -1 for both height and width.
        return if (height == -4 ||
          height ==
          -3
        ) {
          -1
        } else {
          DisplayUtils.dpToPx(context, height).toInt()
        }
      } 

        fun getWidthInPixels(context: Context): Int {
        return if (width == -4 ||
          width ==
          -3
        ) {
          -1
        } else {
          DisplayUtils.dpToPx(context, width).toInt()
        }
      }

    override fun toString(): String {
        return name + " " + if (isFluid()) "fluid" else ""
    }

    override fun equals(other: Any?): Boolean {
        return if (other is AdSize) {
            width == other.width && height == other.height && name == other.name
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // This agrees with equals, since equal sizes share a name and the same dimensions, which
        // fixes isFluid.
        return Objects.hash(name, isFluid())
    }
}
