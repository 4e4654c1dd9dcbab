// Asks Iris whether a shader pack is in use; false where Iris is absent.
package punchy.compat;

import net.irisshaders.iris.api.v0.IrisApi;

public final class IrisShaderPackCompat {

	private static final boolean IRIS_PRESENT = SpatialGuiCompat.isPresent("net.irisshaders.iris.api.v0.IrisApi");

	public static boolean isShaderPackInUse() {
		return IRIS_PRESENT && IrisApi.getInstance().isShaderPackInUse();
	}
}
