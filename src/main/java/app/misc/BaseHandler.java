/*
 * An abstract subclass of HandlerBase that declares no members of its own.
 */
package app.misc;

public abstract class BaseHandler extends HandlerBase
{
}
