package app.misc;

public abstract class ParametersProvider {

    private ASN1Convertible params;

    // Will be created by first calling 'getParameters'
    public abstract ASN1Convertible createParameters();

    /**
     * Built on the first call and cached; a null result is rebuilt on the next call.
     */
    public synchronized ASN1Convertible getParameters() {
        if (params == null) {
            params = createParameters();
        }
        return params;
    }
}
