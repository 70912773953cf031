/*
 * Empty abstract base type; subclasses share only the type itself.
 */
package ads.support;

public abstract class AdBaseModel {}
