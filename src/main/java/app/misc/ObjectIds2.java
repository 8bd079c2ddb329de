package app.misc;

/**
 * Each constant extends its parent by one arc. Because interface fields initialize in textual
 * order, a parent must be declared before its branches.
 */
public interface ObjectIds2 {
     Namespace internet = new Namespace("1.3.6.1");
     Namespace directory = internet.branch("1");
     Namespace management = internet.branch("2");
     Namespace experimental = internet.branch("3");
     Namespace privateEnterprise = internet.branch("4");
     Namespace security = internet.branch("5");
     Namespace snmpV2 = internet.branch("6");
     Namespace mib2 = internet.branch("7");
     Namespace securityProtocols = security.branch("5");
     Namespace securityFeatures = security.branch("6");
     Namespace securityAlgorithms = securityProtocols.branch("6");
     Namespace securityMechanisms = securityProtocols.branch("8");
     Namespace mechanisms = securityMechanisms.branch("1");
     Namespace mechanismOne = mechanisms.branch("1");
     Namespace mechanismTwo = mechanisms.branch("2");
     Namespace mechanismThree = mechanisms.branch("3");
     Namespace mechanismFour = mechanisms.branch("4");
}
