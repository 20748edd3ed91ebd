/*
 * Manages one party: an owner, a member list, pending invites, and a size limit that the
 * constructor sets to 2. The owner calls inviteParty, which adds the target to the invite list.
 * The target then calls partyAccept or partyDeny, which check that list and then move the entry
 * into players or drop it. All feedback text comes from the static MESSAGES array, which the
 * static initializer fills once at class load. The constructor does not put the owner in players,
 * so the limit counts only the players listed there.
 */
package br.com.mivevik.skywars.party;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;

public class Party {

    private Player owner;
    /**
     * Members who have accepted an invite; the owner is held in owner and appears here only if a
     * caller adds them.
     */
    private List<Player> players = new ArrayList<>();
    /**
     * Pending invites. inviteParty adds without a contains check, so one player can be listed
     * twice, and accept or deny then removes only one of those entries.
     */
    private List<Player> partyInvite;
    /**
     * Cap on players.size(), checked by both inviteParty and partyAccept.
     */
    private int limit;


    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPartyInvite(List<Player> partyInvite) {
        this.partyInvite = partyInvite;
    }

    public int getLimit() {
        return limit;
    }

    public void setOwner(Player owner) {
        this.owner = owner;
    }

    public Party(Player owner){
        this.partyInvite = new ArrayList<>();
        this.owner = owner;
        this.limit = 2;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }

    /**
     * Sends the text to every player in players, prefixed by MESSAGES[0], the sender's name and
     * MESSAGES[1]; the owner gets it only if listed in players.
     */
    public void sendMessage(Player player, String message){
        for(Player online : players){
            online.sendMessage(MESSAGES[0] + player.getName() + MESSAGES[1] + message);
        }
    }


    public List<Player> getPlayers() {
        return players;
    }

    public List<Player> getPartyInvite() {
        return partyInvite;
    }

    /**
     * player issues the kick and player2 is the target. Only the owner may kick, and the owner
     * cannot be kicked. A target not in players gets MESSAGES[4]; on success the target is removed
     * and both sides are told.
     */
    public void kickParty(Player player, Player player2){
        if(!owner.equals(player)){
            player.sendMessage(MESSAGES[2]);
            return;
        }else {
            if(player2.equals(owner)){
                player.sendMessage(MESSAGES[3]);
                return;
            }
            if(players.contains(player2)){
                players.remove(player2);
                player.sendMessage(MESSAGES[5] + player2.getName() + MESSAGES[6]);
                player2.sendMessage(owner.getName() + MESSAGES[7]);
                return;
            }
            player.sendMessage(MESSAGES[4]);
            return;
        }
    }

    public Player getOwner() {
        return owner;
    }

    /**
     * Rejects a caller who is not the owner, the owner inviting themself, and a full party. For
     * example, with limit 2 and two players listed, 2 >= 2 and the invite is refused.
     */
    public void inviteParty(Player player, Player player2){
        if(!owner.equals(player)){
            player.sendMessage(MESSAGES[8]);
            return;
        }else {
            if(player2.equals(owner)){
                player.sendMessage(MESSAGES[9]);
                return;
            }
            if(getPlayers().size() >= limit){
                player.sendMessage(MESSAGES[10]);
                return;
            }

        }
        // Reached only when every check above has passed, since each rejecting branch returns.
        getPartyInvite().add(player2);
        player2.sendMessage(MESSAGES[11] + owner.getName());
        player.sendMessage(MESSAGES[12] + player2.getName());
    }

    /**
     * Called by the invited player. Without a pending invite they get MESSAGES[13] with the
     * owner's name; otherwise the invite is removed and every member is told.
     */
    public void partyDeny(Player player){
        if(!getPartyInvite().contains(player)){
            player.sendMessage(MESSAGES[13] + owner.getName());
            return;
        }
        getPartyInvite().remove(player);
        player.sendMessage(MESSAGES[14]);
        for(Player party : getPlayers()){
            party.sendMessage(MESSAGES[15] + player.getName() + MESSAGES[16]);
        }
    }

    public void partyAccept(Player player){
        if(!getPartyInvite().contains(player)){
            player.sendMessage(MESSAGES[17] + owner.getName());
            return;
        }
        // The limit is checked again because others may have joined since the invite was sent;
        // returning here leaves the invite pending. With limit 2 and one member, 1 < 2, so the
        // player joins.
        if(getPlayers().size() >= limit){
            player.sendMessage(MESSAGES[18]);
            return;
        }
        // Added before the loop below, so the new member also gets the join notice.
        getPlayers().add(player);
        player.sendMessage(MESSAGES[19]);
        getPartyInvite().remove(player);
        for(Player party : getPlayers()){
            party.sendMessage(MESSAGES[20] + player.getName() + MESSAGES[21]);

        }

    }


    /**
     * Hashes the key with a MessageDigest, uses the hash bytes as the secret key, Base64-decodes
     * the input and decrypts it into a UTF-8 string. Any exception is printed and null is
     * returned.
     */
    private static String decrypt(String encrypted, String key) {
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] hash = digest.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(hash, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] data = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            result = new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same steps as decrypt, but it keeps only the first 8 bytes of the hash, the key length DES
     * takes, and it uses the DES cipher.
     */
    private static String decryptDes(String encrypted, String key) {
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] hash = digest.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(hash, 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] data = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            result = new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return result;
    }

    // Base64-decodes the text, then XORs it with the repeating key
    private static String decryptX(String encrypted, String key) {
        // The decoded bytes are turned into UTF-8 text first, so the XOR below works on chars, not
        // bytes.
        String decoded = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] chars = decoded.toCharArray();
        int length = chars.length;

        for(int index = 0; index < length; ++index) {
            char current = chars[index];
            // keyIndex modulo the key length makes the key repeat; with a 3-char key, five chars
            // use key positions 0, 1, 2, 0, 1.
            builder.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(builder);
    }


    /**
     * Message fragments at slots 0 to 21, read by index throughout the party methods.
     */
    private static String[] MESSAGES;
    /**
     * Index table: slot 22 holds the MESSAGES length, and each other slot gives the MESSAGES
     * position that the matching line of manager writes.
     */
    private static int[] MENSAGENS;

    static {
        // Must run before manager, which reads MENSAGENS; in the other order MENSAGENS would still
        // be null.
        mensagenload();
        manager();
    }

    private static void manager() {
        // MENSAGENS[22] is 22, giving slots 0 to 21.
        MESSAGES = new String[MENSAGENS[22]];
        MESSAGES[MENSAGENS[1]] = Party.decrypt("","");
        MESSAGES[MENSAGENS[2]] = Party.decryptDes("","");
        // MENSAGENS[0] is 2, so this fills MESSAGES[2]. MENSAGENS[1] and MENSAGENS[2] map to 0 and
        // 1, and each other entry maps to its own index.
        MESSAGES[MENSAGENS[0]] = Party.decrypt("","");
        MESSAGES[MENSAGENS[3]] = Party.decrypt("","");
        MESSAGES[MENSAGENS[4]] = Party.decryptDes("","");
        MESSAGES[MENSAGENS[5]] = Party.decryptDes("","");
        MESSAGES[MENSAGENS[6]] = Party.decryptDes("","");
        MESSAGES[MENSAGENS[7]] = Party.decrypt("","");
        MESSAGES[MENSAGENS[8]] = Party.decrypt("","");
        MESSAGES[MENSAGENS[9]] = Party.decrypt("","");
        MESSAGES[MENSAGENS[10]] = Party.decrypt("","");
        MESSAGES[MENSAGENS[11]] = Party.decryptX("","");
        MESSAGES[MENSAGENS[12]] = Party.decrypt("","");
        MESSAGES[MENSAGENS[13]] = Party.decryptX("","");
        MESSAGES[MENSAGENS[14]] = Party.decrypt("","");
        MESSAGES[MENSAGENS[15]] = Party.decryptDes("","");
        MESSAGES[MENSAGENS[16]] = Party.decryptDes("","");
        MESSAGES[MENSAGENS[17]] = Party.decrypt("","");
        MESSAGES[MENSAGENS[18]] = Party.decryptDes("","");
        MESSAGES[MENSAGENS[19]] = Party.decryptDes("","");
        MESSAGES[MENSAGENS[20]] = Party.decryptDes("","");
        MESSAGES[MENSAGENS[21]] = Party.decryptX("","");


    }

    private static void mensagenload() {
        // 23 slots: 0 to 21 are target positions, and 22 is the MESSAGES length.
        MENSAGENS = new int[23];
        MENSAGENS[0] = 2;
        MENSAGENS[1] = 0;
        MENSAGENS[2] = 1;
        MENSAGENS[3] = 3;
        MENSAGENS[4] = 4;
        MENSAGENS[5] = 5;
        MENSAGENS[6] = 6;
        MENSAGENS[7] = 7;
        MENSAGENS[8] = 8;
        MENSAGENS[9] = 9;
        MENSAGENS[10] = 10;
        MENSAGENS[11] = 11;
        MENSAGENS[12] = 12;
        MENSAGENS[13] = 13;
        MENSAGENS[14] = 14;
        MENSAGENS[15] = 15;
        MENSAGENS[16] = 16;
        MENSAGENS[17] = 17;
        MENSAGENS[18] = 18;
        MENSAGENS[19] = 19;
        MENSAGENS[20] = 20;
        MENSAGENS[21] = 21;
        MENSAGENS[22] = 22;
    }

}
