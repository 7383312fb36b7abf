// Stand-in for Minecraft's VibrationSystem: a listener hears an accepted game event, and after a travel time of one
// tick per block the user is told of it (one vibration at a time).
package net.minecraft.world.level.gameevent.vibrations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gameevent.GameEventListener;
import net.minecraft.world.level.gameevent.PositionSource;
import net.minecraft.world.phys.Vec3;

public interface VibrationSystem {
    Data m_280002_();

    User m_280445_();

    /** What the system owner decides: how far it hears, where it is, which events it takes, and what it does with them. */
    interface User {
        int m_280351_();

        PositionSource m_280010_();

        boolean m_280080_(ServerLevel level, BlockPos pos, GameEvent event, GameEvent.Context context);

        void m_280271_(ServerLevel level, BlockPos pos, GameEvent event, Entity sourceEntity, Entity projectileOwner, float distance);

        default boolean m_280076_() {
            return false;
        }
    }

    /** The vibration on its way, if any, and the ticks left until it arrives. */
    final class Data {
        /** Saves the travel time and the pending vibration's event, origin and distance (NBT only). */
        public static final Codec<Data> f_279637_ = new Codec<>() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Data data) {
                if (ops != NbtOps.f_128958_) return DataResult.error(() -> "Vibration data is only saved as NBT");
                CompoundTag tag = new CompoundTag();
                tag.m_128405_("travel_ticks_left", data.travelTimeInTicks);
                if (data.event != null) {
                    tag.m_128359_("event", data.event.m_157821_());
                    tag.m_128347_("x", data.origin.f_82479_);
                    tag.m_128347_("y", data.origin.f_82480_);
                    tag.m_128347_("z", data.origin.f_82481_);
                    tag.m_128350_("distance", data.distance);
                }
                return DataResult.success((T) tag);
            }

            @Override
            public <T> DataResult<Data> parse(DynamicOps<T> ops, T input) {
                if (!(input instanceof CompoundTag tag)) return DataResult.error(() -> "Not a compound tag: " + input);
                Data data = new Data();
                data.travelTimeInTicks = tag.m_128451_("travel_ticks_left");
                GameEvent event = tag.m_128441_("event") ? GameEvent.byName(tag.m_128461_("event")) : null;
                if (event != null) {
                    data.event = event;
                    data.origin = new Vec3(tag.m_128459_("x"), tag.m_128459_("y"), tag.m_128459_("z"));
                    data.distance = tag.m_128457_("distance");
                }
                return DataResult.success(data);
            }
        };

        private GameEvent event;
        private Vec3 origin;
        private float distance;
        private Entity sourceEntity;
        private int travelTimeInTicks;

        public Data() {
        }
    }

    /** The game-event listener of a vibration system, placed where its user says it is. */
    class Listener implements GameEventListener {
        private final VibrationSystem system;

        public Listener(VibrationSystem system) {
            this.system = system;
        }

        @Override
        public PositionSource m_142460_() {
            return system.m_280445_().m_280010_();
        }

        @Override
        public int m_142078_() {
            return system.m_280445_().m_280351_();
        }

        @Override
        public boolean m_214068_(ServerLevel level, GameEvent event, GameEvent.Context context, Vec3 origin) {
            Data data = system.m_280002_();
            User user = system.m_280445_();
            if (data.event != null) return false;
            Optional<Vec3> at = user.m_280010_().m_142502_(level);
            if (at.isEmpty()) return false;
            if (!user.m_280080_(level, BlockPos.m_274446_(origin), event, context)) return false;
            float distance = (float) Math.sqrt(origin.m_82557_(at.get()));
            data.event = event;
            data.origin = origin;
            data.distance = distance;
            data.sourceEntity = context.f_223711_();
            data.travelTimeInTicks = (int) Math.floor(distance);
            return true;
        }
    }

    /** Counts the pending vibration down and delivers it to the user when it arrives. */
    interface Ticker {
        static void m_280259_(Level level, Data data, User user) {
            if (!(level instanceof ServerLevel serverLevel) || data.event == null) return;
            if (--data.travelTimeInTicks > 0) return;
            GameEvent event = data.event;
            Vec3 origin = data.origin;
            Entity source = data.sourceEntity;
            float distance = data.distance;
            data.event = null;
            data.origin = null;
            data.sourceEntity = null;
            data.travelTimeInTicks = 0;
            user.m_280271_(serverLevel, BlockPos.m_274446_(origin), event, source, null, distance);
        }
    }
}
