// Stand-in for Iris's API: a switch says whether a shader pack is in use.
package net.irisshaders.iris.api.v0;

public class IrisApi {
	private static final IrisApi INSTANCE = new IrisApi();
	public boolean shaderPackInUse;

	public static IrisApi getInstance() {
		return INSTANCE;
	}

	public boolean isShaderPackInUse() {
		return shaderPackInUse;
	}
}
