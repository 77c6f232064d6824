/*
 * A single static check that Java can call without going through the object's INSTANCE.
 */
package config

object ConfigChecker {
    /** True for a setting that was never stored (null) or stored empty. */
    @JvmStatic
    fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()
}
