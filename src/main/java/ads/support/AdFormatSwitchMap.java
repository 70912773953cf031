/*
 * Abstract class with no members; it serves only as a type.
 */
package ads.support;

public abstract class AdFormatSwitchMap
{
}
