package colors

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils as CoreColorUtils
import com.google.android.material.resources.MaterialAttributes
import colors.q_2
import java.io.Closeable
import s5.wa_2
import w5.u1_2

/** A color utility class. */
public object ColorUtils : q_2, h3.l_2, u1_2, z5.a_2 {

    public fun setExpanded(expanded: Boolean) {
        // No-op.
    }

    // Unsupported; always throws a NullPointerException.
    public fun setFlag(flag: Boolean) {
        throw NullPointerException()
    }

    override fun j(): Any? {
        return LinkedHashMap<Any?, Any?>()
    }

    override fun a_6(): Any? {
        return wa_2.r.a().c()
    }

    /**
     * Resolves a `ColorInt` color from a theme attribute.
     *
     * @param context The theme to resolve from.
     * @param attribute The theme attribute.
     * @param defaultValue Default value to return if the attribute is not found.
     * @return A `ColorInt` color that was resolved from the theme attribute or the default value.
     */
    @JvmStatic
    public fun resolveAttrColor(
        context: Context, attribute: Int, defaultValue: Int
    ): Int {
        // A null value means the attribute is not set in the theme, so the default is used.
        val typedValue: TypedValue? = MaterialAttributes.resolve(context, attribute)
        return if (typedValue == null) {
            defaultValue
        } else if (typedValue.resourceId != 0) {
            ContextCompat.getColor(context, typedValue.resourceId)
        } else {
            typedValue.data
        }
    }

    /**
     * Resolves a `ColorInt` color from a theme attribute in a View's context.
     *
     * @param view The View whose context will be used to resolve.
     * @param attribute The theme attribute.
     * @return A `ColorInt` color that was resolved from the theme attribute.
     */
    @JvmStatic
    public fun resolveViewColor(
        view: View, attribute: Int
    ): Int {
        val context = view.context
        val value = MaterialAttributes.resolveTypedValueOrThrow(view.context, attribute, view.javaClass.canonicalName)
        return if (value.resourceId != 0) {
            ContextCompat.getColor(context, value.resourceId)
        } else {
            value.data
        }
    }

    // Holds each thread's XYZ buffer for isLightColor.
    private val TEMP_ARRAY = ThreadLocal<DoubleArray>()

    /** Returns whether the given color should be a light color. */
    @JvmStatic
    public fun isLightColor(color: Int): Boolean {
        // Color 0 is reported as not light without any conversion. Alpha is ignored for every
        // color.
        if (color != 0) {
            // Converts the color to CIE XYZ and checks the luminance (Y) component.
            val tempArray = TEMP_ARRAY
            // The XYZ buffer is created only when the holder is empty, then stored back and reused
            // by later calls.
            var outXyz = tempArray.get()
            if (outXyz == null) {
                outXyz = DoubleArray(3)
                tempArray.set(outXyz)
            }
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            if (outXyz.size != 3) {
                throw IllegalArgumentException("outXyz must have a length of 3.")
            }
            val sr = red / 255.0
            val linearRed = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
            val sg = green / 255.0
            val linearGreen = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
            val sb = blue / 255.0
            val linearBlue = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
            outXyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0
            val luminance = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0
            outXyz[1] = luminance
            outXyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0
            // The color is light when Y is over 50. White gives Y = 100, so it is light. Grey 128
            // gives about 21.6, so it is not. Greys are light from 188 up, which gives about 50.3.
            if (luminance / 100.0 > 0.5) {
                return true
            }
        }
        return false
    }

    /**
     * Split color into color + alpha, and then blend color onto bottomLayer with the baseAlpha combined
     * with alpha to produce the returned color.
     */
    @JvmStatic
    public fun blendColor(
        baseAlpha: Float, bottomLayer: Int, topLayer: Int
    ): Int {
        val overlayAlpha = Color.alpha(topLayer)
        // For example, top alpha 200 and baseAlpha 0.5 give 100.
        val finalAlpha = Math.round(overlayAlpha * baseAlpha)
        return CoreColorUtils.compositeColors(CoreColorUtils.setAlphaComponent(topLayer, finalAlpha), bottomLayer)
    }

    @JvmField
    public val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

    @JvmStatic
    public fun checkArgument(message: String, expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException(message)
        }
    }

    @JvmStatic
    public fun checkNotNull(obj: Any?) {
        if (obj == null) {
            throw NullPointerException("Argument must not be null")
        }
    }

    @JvmStatic
    public fun Closeable?.closeFinally(cause: Throwable?) {
        // A failure in close() is attached as suppressed to the original cause, so that cause is
        // not hidden. A null receiver does nothing.
        when {
            this == null -> {}
            cause == null -> close()
            else -> try {
                close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }

    override fun k(key: z5.i_2): Any? {
        return null
    }

    /** Copies the elements of [collection] into a new array, tolerating a changing size. */
    @JvmStatic
    public fun toArray(collection: Collection<*>): Array<Any?> {
        // The size is read only once. The loop trusts the iterator, so the result grows or shrinks
        // if the collection changes while it is copied.
        val size = collection.size
        if (size != 0) {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                var result = arrayOfNulls<Any>(size)
                var i = 0
                while (true) {
                    result[i++] = iterator.next()
                    if (i >= result.size) {
                        if (!iterator.hasNext()) return result
                        // For example, i = 10 gives 15. If i * 3 overflows, the size is capped at
                        // Int.MAX_VALUE - 2, and it throws once that cap is reached.
                        var newSize = (i * 3 + 1).ushr(1)  // increase size by at least 50%.
                        if (newSize <= i) {
                            if (i >= Int.MAX_VALUE - 2) {
                                throw OutOfMemoryError()
                            }
                            newSize = Int.MAX_VALUE - 2
                        }
                        result = result.copyOf(newSize)
                    } else if (!iterator.hasNext()) {
                        // Trims the result to the count actually read.
                        return result.copyOf(i)
                    }
                }
            }
        }
        // A reported size with an empty iterator also gives the shared empty array.
        return EMPTY_ARRAY
    }

    /**
     * Copies the elements of [collection] into [other] if it is large enough, otherwise into a new
     * array of the same component type.
     */
    @JvmStatic
    public fun toArray(
        collection: Collection<*>, other: Array<Any?>
    ): Array<Any?> {
        val size = collection.size
        // When other is reused, a null written after the last element marks where the copy ends.
        // This null is skipped when the elements fill other exactly.
        if (size == 0) {
            if (other.isNotEmpty()) {
                other[0] = null
            }
        } else {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                @Suppress("UNCHECKED_CAST")
                var result =
                    if (size <= other.size) other
                    else java.lang.reflect.Array.newInstance(
                        other.javaClass.componentType,
                        size
                    ) as Array<Any?>
                var i = 0
                while (true) {
                    result[i++] = iterator.next()
                    if (i >= result.size) {
                        if (!iterator.hasNext()) return result
                        var newSize = (i * 3 + 1).ushr(1)  // increase size by at least 50%.
                        if (newSize <= i) {
                            if (i >= Int.MAX_VALUE - 2) {
                                throw OutOfMemoryError()
                            }
                            newSize = Int.MAX_VALUE - 2
                        }
                        result = result.copyOf(newSize)
                    } else if (!iterator.hasNext()) {
                        // The caller's array is returned as it is, never copied, so other keeps
                        // the elements.
                        if (result === other) {
                            other[i] = null
                            return other
                        }
                        return result.copyOf(i)
                    }
                }
            }
            if (other.isNotEmpty()) {
                other[0] = null
            }
        }
        return other
    }
}
