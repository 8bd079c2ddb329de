package app.misc;

import java.io.IOException;

public class ServiceResolver extends DnsResolverTask {
    public final String serviceName;

    public ServiceResolver(MulticastDns dns, String serviceName) {
        super(dns);
        this.serviceName = serviceName;
    }


    @Override
    public String getName() {
        return "ServiceResolver(" + (getDns() != null ? getDns().getName() : "") + ")";
    }
    @Override
    public DnsOutgoing addServiceRecords(DnsOutgoing out) throws IOException {
        final long now = System.currentTimeMillis();
        // One PTR answer per registered service, all stamped with the same time. Unlike getName,
        // this requires a non-null getDns().
        for (DnsServiceInfo info : getDns().getServices().values()) {
            out = addAnswer(out, new DnsRecord.Pointer(
                    info.getType(), DnsRecordClass.CLASS_IN, false,
                    DnsConstants.DEFAULT_TTL, info.getQualifiedName()
            ), now);
        }
        return out;
    }

    @Override
    public DnsOutgoing addPointerQuestion(DnsOutgoing out) throws IOException {
        // Asks for PTR records of serviceName in class IN.
        return addQuestion(out, DnsQuestion.newQuestion(serviceName, DnsRecordType.TYPE_PTR, DnsRecordClass.CLASS_IN, false));
    }

    @Override
    public String getTaskName() {
        return "querying service";
    }
}
