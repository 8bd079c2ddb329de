package app.misc

/** The outcome of a billing request that PurchasesUpdatedListener receives: a response code and its message. */
class BillingResultInfo(val responseCode: Int, val debugMessage: String)
