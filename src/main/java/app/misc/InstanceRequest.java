/*
 * Holds a named, typed request for an instance resolved from a Koin scope, together with the
 * function that supplies its construction parameters. It is a value class: equals compares name,
 * class, scope and parameter function. hashCode mixes name, class and parameters with factor 31
 * and puts a constant 0 where the scope would go. Objects equal under equals therefore still share
 * a hash. Only scope can be reassigned after construction; the other three fields are final.
 */
package app.misc;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class InstanceRequest
{
	public final String name;
	public final KClass<?> clazz;
	/**
	 * The constructor sets scope from its argument; it may also be assigned directly.
	 */
	public Scope scope;
	public final Function0<ParametersHolder> parameters;

	public InstanceRequest(String name, KClass<?> clazz, Scope scope, Function0<ParametersHolder> parameters)
	{
		// Only the parameter function is checked, so name, clazz and scope may be null. The null
		// handling in equals and hashCode covers those three.
		Intrinsics.checkParameterIsNotNull(parameters, "parameters");
		this.name = name;
		this.clazz = clazz;
		this.scope = scope;
		this.parameters = parameters;
	}

	public final KClass<?> getClazz()
	{
		return this.clazz;
	}

	public final String getName()
	{
		return this.name;
	}

	public final Function0<ParametersHolder> getParameters()
	{
		return this.parameters;
	}

	public final Scope getScope()
	{
		return this.scope;
	}

	public boolean equals(Object obj)
	{
		if (this != obj)
		{
			if (obj instanceof InstanceRequest)
			{
				InstanceRequest instanceRequest = (InstanceRequest) obj;
				if (!Intrinsics.areEqual(this.name, instanceRequest.name) || !Intrinsics.areEqual(this.clazz, instanceRequest.clazz) || !Intrinsics.areEqual(this.scope, instanceRequest.scope) || !Intrinsics.areEqual(this.parameters, instanceRequest.parameters))
				{
					return false;
				}
				return true;
			}
			return false;
		}
		return true;
	}

	public int hashCode()
	{
		String str = this.name;
		KClass<?> classRef = this.clazz;
		// The scope slot is a fixed 0, so two requests that differ only in scope hash the same and
		// are told apart only by equals.
		int hashCode = (((((str != null ? str.hashCode() : 0) * 31) + (classRef != null ? classRef.hashCode() : 0)) * 31) + 0) * 31;
		Function0<ParametersHolder> parametersFunction = this.parameters;
		return hashCode + (parametersFunction != null ? parametersFunction.hashCode() : 0);
	}

	public String toString()
	{
		return "InstanceRequest(name=" + this.name + ", clazz=" + this.clazz + ", scope=" + this.scope + ", parameters=" + this.parameters + ")";
	}
}
