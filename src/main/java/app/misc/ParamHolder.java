package app.misc;

/**
 * Mutable holder; both fields stay null until their setters are called.
 */
public class ParamHolder implements ParamSource {

    public Options options;
    public ECPointBase handler;

    @Override
    public Options getOptions() {
        return options;
    }

    public ECPointBase getHandler() {
        return handler;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setHandler(ECPointBase handler) {
        this.handler = handler;
    }
}
