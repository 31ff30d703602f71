/*
 * Lets operators set, per mob type and per player, whether that mob is passive, neutral or
 * hostile, using a /PNH command that needs permission. The rules live in the static RULES map,
 * which PNHData fills from the server's saved data and writes back to it. getData is called before
 * nearly every read so the map is loaded first. Mobs of any type that has a rule get two extra
 * goals: one picks or drops a player target by the rule, and one walks to and strikes that target.
 * A neutral rule turns hostile only while an anger countdown is above zero; onPlayerAttackedMob
 * starts it and each server tick lowers it.
 */
package com.landerix.pnh;

import com.landerix.pnh.mixin.MobAccessor;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1352;
import net.minecraft.class_18;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2186;
import net.minecraft.class_2232;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

public class PNHFabricMod implements ModInitializer {
    public static final String MOD_ID = "pnh";
    /**
     * Anger length in server ticks; each END_SERVER_TICK subtracts one.
     */
    private static final int NEUTRAL_ANGER_TICKS = 600;
    private static final String SAVED_DATA_NAME = "pnh_rules";
    private static final DynamicCommandExceptionType UNKNOWN_MOB = new DynamicCommandExceptionType(value -> class_2561.method_43470("Unknown mob type: " + value));
    private static final DynamicCommandExceptionType NOT_A_MOB = new DynamicCommandExceptionType(value -> class_2561.method_43470(value + " is not a mob. Pick a creature, monster, ambient mob, or water mob."));
    private static final DynamicCommandExceptionType UNKNOWN_BEHAVIOR = new DynamicCommandExceptionType(value -> class_2561.method_43470("Behavior must be passive, neutral, or hostile. Got: " + value));
    /**
     * Maps mob type to player UUID to stance. The command, both goals and PNHData all use this
     * map. PNHData clears and refills it on load and writes it out on save, so it is the only copy
     * of the rules.
     */
    private static final Map<class_1299<?>, Map<UUID, Behavior>> RULES = new HashMap<>();
    /**
     * Maps mob UUID to player UUID to remaining anger ticks. It is held only in memory and never
     * saved.
     */
    private static final Map<UUID, Map<UUID, Integer>> NEUTRAL_ANGER = new HashMap<>();
    /**
     * Weak-keyed sets that record which mobs already have each goal. install never adds a second
     * copy, and mobs that are gone can be collected without any cleanup.
     */
    private static final Set<class_1308> FORCE_TARGET_GOAL_MOBS = Collections.newSetFromMap(new WeakHashMap<>());
    private static final Set<class_1308> FALLBACK_ATTACK_GOAL_MOBS = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void onInitialize() {
        // Registers /PNH <mob> <player> <behavior> for sources that pass method_9259(2). Mob
        // suggestions list only registry entries that pass isMobType. Typed input can skip the
        // suggestions, so setBehavior checks everything again.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("PNH")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9244("mob", class_2232.method_9441())
                                .suggests((context, builder) -> class_2172.method_9257(class_7923.field_41177.method_29722().stream()
                                        .filter(entry -> isMobType(entry.getValue()))
                                        .map(entry -> entry.getKey().method_29177()), builder))
                                .then(class_2170.method_9244("player", class_2186.method_9305())
                                        .then(class_2170.method_9244("behavior", StringArgumentType.word())
                                                .suggests((context, builder) -> {
                                                    builder.suggest("passive");
                                                    builder.suggest("neutral");
                                                    builder.suggest("hostile");
                                                    return builder.buildFuture();
                                                })
                                                .executes(context -> setBehavior(
                                                        class_2232.method_9443(context, "mob"),
                                                        class_2186.method_9315(context, "player"),
                                                        StringArgumentType.getString(context, "behavior"),
                                                        context.getSource().method_9225())))))));

        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // Loads the rules before the containsKey check. Without it, a mob loaded before
            // anything else touched the saved data would see an empty RULES and miss its goals.
            getData(world);
            // Goals go only on types that have at least one rule; setBehavior's sweep covers types
            // that get a rule later.
            if (entity instanceof class_1308 mob && RULES.containsKey(entity.method_5864())) {
                PNHForceTargetGoal.install(mob);
                PNHFallbackAttackGoal.install(mob);
            }
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Make sure the saved rules are loaded
            for (class_3218 level : server.method_3738()) {
                getData(level);
            }
            // Count down neutral anger and drop expired entries
            NEUTRAL_ANGER.entrySet().removeIf(mobEntry -> {
                // Map.Entry.setValue returns the previous count, so an entry is removed on the
                // tick after it was stored as zero. isAngryAt already treats zero as calm.
                // Example: set to 600, it reads 0 after 600 ticks and is dropped on tick 601. A
                // mob with no players left is dropped too.
                mobEntry.getValue().entrySet().removeIf(playerEntry -> playerEntry.setValue(playerEntry.getValue() - 1) <= 0);
                return mobEntry.getValue().isEmpty();
            });
        });
    }

    /**
     * Looks up the mob id in the entity registry and rejects ids that are unknown or in spawn
     * group class_1311.field_17715. It then parses the stance ignoring case and records it. Bad
     * input fails as a command syntax exception with the messages above; success returns 1.
     */
    private static int setBehavior(class_2960 mobId, class_3222 player, String rawBehavior, class_3218 level) throws CommandSyntaxException {
        PNHData data = getData(level);
        class_1299<?> type = class_7923.field_41177.method_17966(mobId).orElse(null);
        if (type == null) {
            throw UNKNOWN_MOB.create(mobId);
        }
        if (!isMobType(type)) {
            throw NOT_A_MOB.create(mobId);
        }
        Behavior behavior = Behavior.parse(rawBehavior);
        if (behavior == null) {
            throw UNKNOWN_BEHAVIOR.create(rawBehavior);
        }

        // Replaces any earlier stance for the same type and player.
        data.setRule(type, player.method_5667(), behavior);
        // Covers mobs already present in every level. ENTITY_LOAD covers mobs loaded
        // afterwards, and install ignores mobs that already have the goal.
        level.method_8503().method_3738().forEach(world -> world.method_27909().forEach(entity -> {
            if (entity.method_5864() == type && entity instanceof class_1308 mob) {
                PNHForceTargetGoal.install(mob);
                PNHFallbackAttackGoal.install(mob);
            }
        }));

        // Tells every player about the change, giving the mob id, the stance in lower case and the
        // player's profile name.
        level.method_8503().method_3760().method_43514(class_2561.method_43470(
                "PNH: " + mobId + " is now " + behavior.name().toLowerCase(Locale.ROOT) + " to " + player.method_7334().getName()),
                false);
        return 1;
    }

    /**
     * Passive always blocks. Neutral blocks unless the mob is angry at this player. Hostile, or no
     * rule at all, never blocks.
     */
    public static boolean shouldBlockTarget(class_1308 mob, class_3222 player) {
        Behavior behavior = getBehavior(mob, player).orElse(null);
        return behavior == Behavior.PASSIVE || (behavior == Behavior.NEUTRAL && !isAngryAt(mob, player));
    }

    /**
     * Only neutral rules react. The player gets a fresh 600-tick anger window with this mob,
     * restarting any running one, and becomes its target at once.
     */
    public static void onPlayerAttackedMob(class_3222 player, class_1308 mob) {
        getBehavior(mob, player).ifPresent(behavior -> {
            if (behavior == Behavior.NEUTRAL) {
                NEUTRAL_ANGER.computeIfAbsent(mob.method_5667(), ignored -> new HashMap<>()).put(player.method_5667(), NEUTRAL_ANGER_TICKS);
                mob.method_5980(player);
            }
        });
    }

    /**
     * Empty when the mob's type has no rules, or none for this player.
     */
    private static Optional<Behavior> getBehavior(class_1308 mob, class_3222 player) {
        if (mob.method_37908() instanceof class_3218 level) {
            getData(level);
        }
        return Optional.ofNullable(RULES.get(mob.method_5864()))
                .map(playerRules -> playerRules.get(player.method_5667()));
    }

    private static PNHData getData(class_3218 level) {
        // Rules are always kept in the saved data of the level given by method_30002, whichever
        // level is passed in. When nothing is stored yet, PNHData.load gets an empty compound, and
        // either path rebuilds RULES.
        return level.method_8503().method_30002().method_17983().method_17924(PNHData::load, () -> PNHData.load(new class_2487()), SAVED_DATA_NAME);
    }

    private static boolean isMobType(class_1299<?> type) {
        // Types in spawn group class_1311.field_17715 are left out of suggestions and rejected by
        // the command; every other type counts.
        return type.method_5891() != class_1311.field_17715;
    }

    private static boolean needsFallbackAttack(class_1308 mob) {
        // Mobs in spawn group class_1311.field_6302 don't get the fallback attack goal.
        return mob.method_5864().method_5891() != class_1311.field_6302;
    }

    private static boolean isAngryAt(class_1308 mob, class_3222 player) {
        // A missing entry counts as zero, so a mob that was never hit is never angry.
        return Optional.ofNullable(NEUTRAL_ANGER.get(mob.method_5667()))
                .map(anger -> anger.getOrDefault(player.method_5667(), 0) > 0)
                .orElse(false);
    }

    private enum Behavior {
        PASSIVE,
        NEUTRAL,
        HOSTILE;

        /**
         * Upper-cases the text before valueOf, so "Hostile" gives HOSTILE. Any other name gives
         * null instead of throwing, and the callers decide what to do.
         */
        private static Behavior parse(String value) {
            try {
                return Behavior.valueOf(value.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException ignored) {
                return null;
            }
        }
    }

    /**
     * Goal at priority 0 that only handles the mob's target. It picks the nearest player the rules
     * say to attack and keeps them while the rule and range still hold. Unlike the fallback goal,
     * it passes no controls to method_6265.
     */
    private static class PNHForceTargetGoal extends class_1352 {
        private final class_1308 mob;
        private class_3222 targetPlayer;

        private PNHForceTargetGoal(class_1308 mob) {
            this.mob = mob;
        }

        /**
         * add returns false for a mob already recorded, so repeated loads and commands never stack
         * goals.
         */
        private static void install(class_1308 mob) {
            if (FORCE_TARGET_GOAL_MOBS.add(mob)) {
                ((MobAccessor) mob).pnh$getGoalSelector().method_6277(0, new PNHForceTargetGoal(mob));
            }
        }

        @Override
        public boolean method_6264() {
            // Scans every player in the level each time this is checked; the result is stored in
            // targetPlayer for the later checks.
            targetPlayer = findTarget();
            return targetPlayer != null;
        }

        @Override
        public boolean method_6266() {
            // 4096 is compared with method_5858, which the fallback goal compares with reach
            // squared, so this is a limit of 64 in plain distance.
            return targetPlayer != null && targetPlayer.method_5805()
                    && this.mob.method_5858(targetPlayer) < 4096.0D
                    && shouldAttack(targetPlayer);
        }

        @Override
        public void method_6268() {
            if (targetPlayer != null) {
                // Sets the target again on every tick while the goal runs.
                this.mob.method_5980(targetPlayer);
            }
        }

        @Override
        public void method_6270() {
            targetPlayer = null;
        }

        private class_3222 findTarget() {
            if (this.mob.method_37908() instanceof class_3218 level) {
                Map<UUID, Behavior> playerRules = RULES.get(this.mob.method_5864());
                // No rules for this type means there is no one to attack.
                if (playerRules == null || playerRules.isEmpty()) {
                    return null;
                }
                class_3222 best = null;
                double bestDistance = Double.MAX_VALUE;
                for (class_3222 player : level.method_18456()) {
                    if (!shouldAttack(player)) {
                        // If the rule blocks a player this mob is already targeting, that target
                        // is cleared, so a passive or calm neutral mob drops a player it picked on
                        // its own. Players with no rule are skipped without touching the target.
                        if (this.mob.method_5968() == player && shouldBlockTarget(this.mob, player)) {
                            this.mob.method_5980(null);
                        }
                        continue;
                    }
                    double distance = this.mob.method_5858(player);
                    // Keeps the strictly closest player under the limit; on a tie the player
                    // earlier in the list wins.
                    if (distance < bestDistance && distance < 4096.0D) {
                        best = player;
                        bestDistance = distance;
                    }
                }
                return best;
            }
            return null;
        }

        private boolean shouldAttack(class_3222 player) {
            Behavior behavior = getBehavior(this.mob, player).orElse(null);
            // True for hostile, and for neutral only while anger is above zero; no rule gives
            // false.
            return behavior == Behavior.HOSTILE || (behavior == Behavior.NEUTRAL && isAngryAt(this.mob, player));
        }
    }

    /**
     * Goal at priority 4 for mobs outside spawn group class_1311.field_6302. It chases and hits
     * the player chosen by the same rules. It claims controls field_18405 and field_18406 through
     * method_6265.
     */
    private static class PNHFallbackAttackGoal extends class_1352 {
        /**
         * Damage dealt when the mob lacks the class_5134.field_23721 attribute.
         */
        private static final float FALLBACK_DAMAGE = 2.0F;
        private final class_1308 mob;
        private class_3222 targetPlayer;
        /**
         * Ticks until the next strike: set to 20 after each hit and to 0 when the goal stops.
         */
        private int attackCooldown;

        private PNHFallbackAttackGoal(class_1308 mob) {
            this.mob = mob;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        private static void install(class_1308 mob) {
            // needsFallbackAttack runs first, so a skipped mob is never added to the set and gets
            // checked again on later installs.
            if (needsFallbackAttack(mob) && FALLBACK_ATTACK_GOAL_MOBS.add(mob)) {
                ((MobAccessor) mob).pnh$getGoalSelector().method_6277(4, new PNHFallbackAttackGoal(mob));
            }
        }

        @Override
        public boolean method_6264() {
            targetPlayer = findTarget();
            return targetPlayer != null;
        }

        @Override
        public boolean method_6266() {
            return targetPlayer != null && targetPlayer.method_5805()
                    && this.mob.method_5858(targetPlayer) < 4096.0D
                    && shouldAttack(targetPlayer);
        }

        @Override
        public void method_6268() {
            if (targetPlayer == null) {
                return;
            }
            this.mob.method_5980(targetPlayer);
            this.mob.method_5988().method_6226(targetPlayer, 30.0F, 30.0F);
            // Walks toward the player at speed 1.15, renewing the path every tick.
            this.mob.method_5942().method_6335(targetPlayer, 1.15D);
            if (attackCooldown > 0) {
                attackCooldown--;
            }
            // Reach grows with method_17681 but never drops below 2. Example: 0.6 gives max(2,
            // 1.2) = 2, a squared limit of 4; 1.4 gives 2.8, a squared limit of 7.84.
            double reach = Math.max(2.0D, this.mob.method_17681() * 2.0D);
            // Strikes only when the cooldown is spent, the player is within reach and method_6369
            // reports them visible.
            if (attackCooldown <= 0 && this.mob.method_5858(targetPlayer) <= reach * reach && this.mob.method_5985().method_6369(targetPlayer)) {
                this.mob.method_6104(class_1268.field_5808);
                // Mobs without an attack damage attribute deal a fixed amount instead
                if (this.mob.method_5996(class_5134.field_23721) != null) {
                    this.mob.method_6121(targetPlayer);
                } else {
                    targetPlayer.method_5643(this.mob.method_48923().method_48812(this.mob), FALLBACK_DAMAGE);
                }
                // Leaves 20 ticks between strikes.
                attackCooldown = 20;
            }
        }

        @Override
        public void method_6270() {
            targetPlayer = null;
            // Resetting the cooldown lets the first swing after a restart land at once.
            attackCooldown = 0;
        }

        /**
         * Same nearest-player pick as the targeting goal, but this one never clears the mob's
         * current target.
         */
        private class_3222 findTarget() {
            if (this.mob.method_37908() instanceof class_3218 level) {
                class_3222 best = null;
                double bestDistance = Double.MAX_VALUE;
                for (class_3222 player : level.method_18456()) {
                    if (!shouldAttack(player)) {
                        continue;
                    }
                    double distance = this.mob.method_5858(player);
                    if (distance < bestDistance && distance < 4096.0D) {
                        best = player;
                        bestDistance = distance;
                    }
                }
                return best;
            }
            return null;
        }

        private boolean shouldAttack(class_3222 player) {
            Behavior behavior = getBehavior(this.mob, player).orElse(null);
            return behavior == Behavior.HOSTILE || (behavior == Behavior.NEUTRAL && isAngryAt(this.mob, player));
        }
    }

    private static class PNHData extends class_18 {
        private static PNHData load(class_2487 tag) {
            // Clears RULES first so a load replaces all rules rather than merging. Entries are
            // skipped if the mob id won't parse or isn't registered, the Player UUID is missing,
            // or the behavior is unknown. A later entry for the same type and player overwrites an
            // earlier one.
            RULES.clear();
            // Type 10 asks for a list of compound tags.
            class_2499 rules = tag.method_10554("Rules", 10);
            for (int i = 0; i < rules.size(); i++) {
                class_2487 rule = rules.method_10602(i);
                class_2960 mobId = class_2960.method_12829(rule.method_10558("Mob"));
                class_1299<?> type = mobId == null ? null : class_7923.field_41177.method_17966(mobId).orElse(null);
                if (type == null || !rule.method_25928("Player")) {
                    continue;
                }
                Behavior behavior = Behavior.parse(rule.method_10558("Behavior"));
                if (behavior != null) {
                    RULES.computeIfAbsent(type, ignored -> new HashMap<>()).put(rule.method_25926("Player"), behavior);
                }
            }
            // The instance holds no fields; all rule state stays in RULES.
            return new PNHData();
        }

        private void setRule(class_1299<?> type, UUID playerId, Behavior behavior) {
            RULES.computeIfAbsent(type, ignored -> new HashMap<>()).put(playerId, behavior);
            // method_80 is called after each change so the new rule goes out with the next save.
            method_80();
        }

        @Override
        public class_2487 method_75(class_2487 tag) {
            class_2499 rules = new class_2499();
            RULES.forEach((type, playerRules) -> {
                class_2960 mobId = class_7923.field_41177.method_10221(type);
                if (mobId == null) {
                    return;
                }
                playerRules.forEach((playerId, behavior) -> {
                    class_2487 rule = new class_2487();
                    rule.method_10582("Mob", mobId.toString());
                    rule.method_25927("Player", playerId);
                    rule.method_10582("Behavior", behavior.name());
                    rules.add(rule);
                });
            });
            tag.method_10566("Rules", rules);
            return tag;
        }
    }
}
