// Stand-in for Minecraft's WalkAnimationState: the limb-swing speed and position of a walking entity.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speedOld;
    private float speed;
    private float position;

    public void m_267566_(float movement, float factor) {
        this.speedOld = this.speed;
        this.speed += (movement - this.speed) * factor;
        this.position += this.speed;
    }

    /** speed(partialTick) */
    public float m_267711_(float partialTick) { return speedOld + (speed - speedOld) * partialTick; }

    /** position(partialTick) */
    public float m_267590_(float partialTick) { return position - speed * (1.0F - partialTick); }
}
