/*
 * Keeps the client's rules in step with the server by sending the server's RulesConfig as JSON in
 * a single server-to-client payload. init registers that payload type, and both send methods
 * depend on that registration. initClient installs the receiver, which parses the JSON and copies
 * it into the client's RulesConfig. sendRulesToPlayer and broadcastRules serialise the current
 * rules and send them.
 */
package msu.msuteam.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import msu.msuteam.HonorMod;
import msu.msuteam.config.rules.RulesConfig;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

public class HonorNetworking {
  public static final class_2960 SYNC_RULES_ID =
      class_2960.method_60655(HonorMod.MOD_ID, "sync_rules");

  /**
   * One Gson instance serves both the serialising and parsing sides, so both use the same default
   * field mapping.
   */
  private static final Gson GSON = new GsonBuilder().create();

  public static void init() {
    PayloadTypeRegistry.playS2C().register(SyncRulesPayload.TYPE, SyncRulesPayload.CODEC);
  }

  
  public static void initClient() {
    ClientPlayNetworking.registerGlobalReceiver(SyncRulesPayload.TYPE, (payload, context) -> {
      // The work is handed to client.execute so RulesConfig is changed on the client's own thread,
      // not the network thread.
      context.client().execute(() -> {
        try {
          RulesConfig serverRules = GSON.fromJson(payload.jsonRules(), RulesConfig.class);
          // fromJson yields null for empty JSON input, and that case leaves the current rules
          // untouched.
          if (serverRules != null) {
            RulesConfig.getInstance().setFrom(serverRules);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      });
    });
  }

  
  public static void sendRulesToPlayer(class_3222 player) {
    String json = GSON.toJson(RulesConfig.getInstance());
    ServerPlayNetworking.send(player, new SyncRulesPayload(json));
  }

  
  public static void broadcastRules(MinecraftServer server) {
    String json = GSON.toJson(RulesConfig.getInstance());
    // The rules are serialised once and one payload object is reused, so every player gets the
    // same snapshot.
    SyncRulesPayload payload = new SyncRulesPayload(json);
    for (class_3222 player : server.method_3760().method_14571()) {
      ServerPlayNetworking.send(player, payload);
    }
  }

  public record SyncRulesPayload(String jsonRules) implements class_8710 {
    public static final class_8710.class_9154<SyncRulesPayload> TYPE =
        new class_8710.class_9154<>(SYNC_RULES_ID);

    /**
     * The writer and reader each handle only jsonRules, so a payload round-trips as that single
     * value.
     */
    public static final class_9139<class_9129, SyncRulesPayload> CODEC =
        class_9139.method_56437(
            (buf, value) -> buf.method_10814(value.jsonRules),
            buf -> new SyncRulesPayload(buf.method_19772())
        );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
      return TYPE;
    }
  }
}
