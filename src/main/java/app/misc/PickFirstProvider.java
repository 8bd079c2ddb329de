/*
 * A gRPC load balancer provider for the "pick_first" policy at priority 5. It reports itself as
 * always available and builds a PickFirstLoadBalancer from each helper. Any raw policy config map
 * is ignored, and parsing always yields the same fixed config value.
 */
package app.misc;

import io.grpc.LoadBalancer;
import io.grpc.LoadBalancerProvider;
import io.grpc.NameResolver;

import java.util.Map;

public final class PickFirstProvider extends LoadBalancerProvider {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public LoadBalancer newLoadBalancer(LoadBalancer.Helper helper) {
        return new PickFirstLoadBalancer(helper);
    }

    @Override
    public NameResolver.ConfigOrError parseLoadBalancingPolicyConfig(Map<String, ?> rawLoadBalancingPolicyConfig) {
        return NameResolver.ConfigOrError.fromConfig("no service config");
    }

    @Override
    public String getPolicyName() {
        return "pick_first";
    }

    @Override
    public int getPriority() {
        return 5;
    }
}
