// Marker annotation that every mixin of this mod carries.
package punchy;

public @interface AllRightsReserved {
}
