// Replacement of csfoundation's NVGProfile, written from its callers: the tint of a night-vision view.
package net.soldanor.csfoundation.API.Shader;

public enum NVGProfile {
    GREEN,
    RED,
    BLUE,
    LIGHT_BLUE
}
