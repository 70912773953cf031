/*
 * Abstract task base that adds nothing to SafeTask; subclasses supply the work.
 */
package app.ads;

public abstract class AbstractTask extends SafeTask {
}
