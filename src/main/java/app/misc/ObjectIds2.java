package app.misc;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIds2 {
     ASN1ObjectIdentifier internet = new ASN1ObjectIdentifier("1.3.6.1");
     ASN1ObjectIdentifier directory = internet.branch("1");
     ASN1ObjectIdentifier management = internet.branch("2");
     ASN1ObjectIdentifier experimental = internet.branch("3");
     ASN1ObjectIdentifier privateEnterprise = internet.branch("4");
     ASN1ObjectIdentifier security = internet.branch("5");
     ASN1ObjectIdentifier snmpV2 = internet.branch("6");
     ASN1ObjectIdentifier mib2 = internet.branch("7");
     /**
      * Resolves to 1.3.6.1.5.5, which is then extended by the two lines below.
      */
     ASN1ObjectIdentifier securityProtocols = security.branch("5");
     ASN1ObjectIdentifier securityFeatures = security.branch("6");
     ASN1ObjectIdentifier securityAlgorithms = securityProtocols.branch("6");
     ASN1ObjectIdentifier securityMechanisms = securityProtocols.branch("8");
     ASN1ObjectIdentifier mechanisms = securityMechanisms.branch("1");
     /**
      * The four mechanism constants resolve to 1.3.6.1.5.5.8.1.1 through 1.3.6.1.5.5.8.1.4.
      */
     ASN1ObjectIdentifier mechanismOne = mechanisms.branch("1");
     ASN1ObjectIdentifier mechanismTwo = mechanisms.branch("2");
     ASN1ObjectIdentifier mechanismThree = mechanisms.branch("3");
     ASN1ObjectIdentifier mechanismFour = mechanisms.branch("4");
}
