/*
 * A jmDNS resolver task that sends a PTR query, class IN, for a single service name. Alongside the
 * question, each service registered on this JmDNS instance is written into the outgoing message as
 * a PTR answer from its type to its qualified name.
 */
package app.misc;

import javax.jmdns.ServiceInfo;
import javax.jmdns.impl.DNSOutgoing;
import javax.jmdns.impl.DNSQuestion;
import javax.jmdns.impl.DNSRecord;
import javax.jmdns.impl.JmDNSImpl;
import javax.jmdns.impl.constants.DNSConstants;
import javax.jmdns.impl.constants.DNSRecordClass;
import javax.jmdns.impl.constants.DNSRecordType;
import javax.jmdns.impl.tasks.resolver.DNSResolverTask;

import java.io.IOException;

public class ServiceResolver extends DNSResolverTask {
    public final String serviceName;

    public ServiceResolver(JmDNSImpl dns, String serviceName) {
        super(dns);
        this.serviceName = serviceName;
    }


    @Override
    public String getName() {
        // Falls back to an empty name when no JmDNS instance is set, giving "ServiceResolver()".
        return "ServiceResolver(" + (getDns() != null ? getDns().getName() : "") + ")";
    }
    @Override
    public DNSOutgoing addAnswers(DNSOutgoing out) throws IOException {
        final long now = System.currentTimeMillis();
        // Each answer uses the current time and the default TTL from DNSConstants; with no
        // registered services the message carries only the question.
        for (ServiceInfo info : getDns().getServices().values()) {
            out = addAnswer(out, new DNSRecord.Pointer(
                    info.getType(), DNSRecordClass.CLASS_IN, false,
                    DNSConstants.DNS_TTL, info.getQualifiedName()
            ), now);
        }
        return out;
    }

    @Override
    public DNSOutgoing addQuestions(DNSOutgoing out) throws IOException {
        // The final false marks the question as not unique.
        return addQuestion(out, DNSQuestion.newQuestion(serviceName, DNSRecordType.TYPE_PTR, DNSRecordClass.CLASS_IN, false));
    }

    @Override
    public String description() {
        return "querying service";
    }
}
