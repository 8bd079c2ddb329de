/*
 * Empty abstract base that only marks its subclasses as Renderer implementations.
 */
package app.misc;

public abstract class BaseRenderer implements Renderer {}
