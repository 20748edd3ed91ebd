/*
 * Tracks player parties in one list and answers membership queries, invitations, joins and party
 * chat against it. Lookups scan the list in order and match a player first as a party's owner,
 * then as a member, so the first matching party wins. The constructor starts a repeating scheduler
 * task that periodically empties every party's pending invites, so SkyWars.plugin must already be
 * set when a manager is built. Player-facing text comes from a static messages array that the
 * static initializer fills by passing string literals through three decoding helpers.
 */
package br.com.mivevik.skywars.party;

import br.com.mivevik.skywars.SkyWars;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class PartyManager {

	/**
	 * The shared list every query scans. The timer task reads this field on each run, so a list
	 * swapped in through setParties is used from then on.
	 */
	private List<Party> parties;
	
	/**
	 * Scheduling happens here, so each new manager adds one more repeating invite-clearing task.
	 */
	public PartyManager() {
		this.parties = new ArrayList<>();
		clearParty();
	}
	
	/**
	 * Returns null when the player is neither an owner nor a member of any party.
	 */
	public Player getOwner(Player p) {
		if (isParty(p)) {
			return getPlayerParty(p).getOwner();
		}
		return null;
	}
	
	/**
	 * Adds the passed player once for each party they own, so the result is empty when they own
	 * none and holds duplicates of the same player if they own several.
	 */
	public List<Player> getPartyOwner(Player player) {
		List<Player> owners = new ArrayList<Player>();
		for (Party party : getParties()) {
			if (party.getOwner().equals(player)) {
				owners.add(player);
				
			}
		}
		return owners;
	}
	
	public List<Party> getParties() {
		return parties;
	}
	
	/**
	 * Gives the same answer as checking getPlayerParty for null.
	 */
	public boolean isParty(Player player) {
		for (Party party : getParties()) {
       		if (party.getOwner().equals(player)) {
       			return true;
       		}
       		else if(party.getPlayers().contains(player)) {
       			return true;
       		}
       	}
		return false;
	}
	
	/**
	 * True when the player is in no party or owns the party found first. A plain member is sent
	 * messages[int10] and gets false.
	 */
	public boolean joinGame(Player p) {
		if (getPlayerParty(p) != (null)) {
		Party party=getPlayerParty(p);
			if (party.getOwner().equals(p)) {
				return true;
			}
			else {
				p.sendMessage(messages[int10]);
				return false;
				}
		}
		else {
			return true;
		}

	}
	
	/**
	 * Owners are matched before members within each party, and the first party in list order that
	 * matches is returned. Null when none matches.
	 */
	public Party getPlayerParty(Player player) {
    	for (Party party : getParties()) {
       		if (party.getOwner().equals(player)) {
       			return party;
       		}
       		else if(party.getPlayers().contains(player)) {
       			return party;
       		}
       	}
    	return null;
    }
	
	/**
	 * Only a party owned by p counts, so a member who owns nothing gets a new empty list. For an
	 * owner the party's own getPlayers result is returned as is.
	 */
	public List<Player> getPartyPlayer(Player p){
		List<Player> players = new ArrayList<Player>();
    	for (Party party : getParties()) {
       		if (party.getOwner().equals(p)) {
       			return party.getPlayers();
       		}
       	}
    	return players;
	}
	
	/**
	 * Only the owner of the party found for p may invite; a member gets messages[return_true_int]
	 * and a player in no party gets messages[int5].
	 */
	public void invite(Player p, Player target) {
		if (getPlayerParty(p) != (null)) {
			Party party =getPlayerParty(p);
			if(party.getOwner().equals(p)) {
				// Duplicate invites are refused before the membership check, so a target both
				// invited and listed as a member gets the duplicate message.
				if (party.getPartyInvite().contains(target)) {
					p.sendMessage(messages[ret_true]);
					return;
				}
				if (party.getPlayers().contains(target)) {
					p.sendMessage(messages[ret_false_int]);
					return;
				}
				// The target stays in the invite list until the timer task clears it or
				// partyAccept or partyDeny acts on it.
				party.getPartyInvite().add(target);
				target.sendMessage(messages[int3]+p.getName());
				p.sendMessage(messages[int4]+target.getName());
				return;
			}else {
				p.sendMessage(messages[return_true_int]);
				return;
			}
		}else {
			p.sendMessage(messages[int5]);
				return;
			
		}
	}
	
	/**
	 * p must be the owner. Only the first party p owns is checked, and if p owns none the method
	 * returns without sending anything.
	 */
	public void accept(Player p, Player target) {
    	for (Party party : parties) {
    		if (party.getOwner().equals(p)) {
    			if (party.getPartyInvite().contains(target)) {
    				party.partyAccept(target);
    				return;
    			}
    			else {
    				p.sendMessage(messages[int8]);
    				return;
    			}
    		}
    	}
	}
	
	/**
	 * The counter lives inside the anonymous task, so each scheduled task keeps its own count.
	 */
	public void clearParty() {
		BukkitRunnable runnable = new BukkitRunnable(){
            int time = 60;

            @Override
            public void run() {
                // Clears all pending invites once every 60 runs
            	if (time == (0)) {
            		// Trace: runs 1 to 60 bring time from 60 down to 0, run 61 clears and resets,
            		// and the decrement after the reset leaves 59, so later clears fall on runs
            		// 121, 181 and so on.
            		time = 60;
            		if (!parties.isEmpty()) {
            			for (Party party : getParties()) {
            				party.getPartyInvite().clear();
            			}
            		}
            	}
            	time-=1;
            }
        };

        // First run after 20 ticks, then every 20 ticks.
        runnable.runTaskTimer(SkyWars.plugin, 20, 20);
        
        
	}
	
	/**
	 * Same owner-only lookup as accept. The confirmation goes to p before partyDeny runs, and
	 * nothing is sent if p owns no party.
	 */
	public void deny(Player p, Player target) {
    	for (Party party : parties) {
    		if (party.getOwner().equals(p)) {
    			if (party.getPartyInvite().contains(target)) {
    				p.sendMessage(messages[int6]);
    				party.partyDeny(target);
    				return;
    			}
    			else {
    				p.sendMessage(messages[int7]);
    				return;
    			}
    		}
    	}
	}
	/**
	 * Membership is tested only through getPlayers, not the owner field. A player found in no
	 * party's list gets messages[int9].
	 */
	public void message(Player p,String s) {
    	for (Party party : parties) {
    		if (party.getPlayers().contains(p)) {
    			party.sendMessage(p, s);
    			return;
    		}
    	}
    	p.sendMessage(messages[int9]);
	}
	
	/**
	 * Replaces the list rather than copying into it, so the caller's list becomes the one every
	 * method and the timer task read.
	 */
	public void setParties(List<Party> parties) {
		this.parties = parties;
	}
	        
	
	/**
	 * Maps each message index to itself, so numbers[i] equals i for every index from 0 to 11.
	 */
	private static int[] numbers;
	private static String[] messages;
	static {
    	// Must run first: initMessages sizes its array from numbers and the decoding helpers read
    	// numbers for their arguments.
    	initNumbers();
    	initMessages();
	}
	private static void initNumbers() {
		numbers=new int[12];
		numbers[return_true_int] = 0;
	    numbers[ret_true] = 1;
	    numbers[ret_false_int] = 2;
	    numbers[int3] = 3;
	    numbers[int4] = 4;
	    numbers[int5] = 5;
	    numbers[int6] = 6;
	    numbers[int7] = 7;
	    numbers[int8] = 8;
	    numbers[int9] = 9;
	    numbers[int10] = 10;
	    numbers[mss_count_int] = 11;
	}
	
	private static void initMessages() {
		// numbers[mss_count_int] is 11, giving slots 0 to 10 to match the indexes used across the
		// class.
		messages = new String[numbers[mss_count_int]];
		final int ids[]=numbers;
		String k= "";
		messages[ids[return_true_int]] = decryptDes("", k);
		messages[ids[ret_true]] = decryptCipher("", k);
		messages[ids[ret_false_int]] = decryptXor("", k);
		messages[ids[int3]] = decryptCipher("", k);
		messages[ids[int4]] = decryptXor("", k);
		messages[ids[int5]] = decryptCipher("", k);
		messages[ids[int6]] = decryptXor("", k);
		messages[ids[int7]] = decryptDes("", k);
		messages[ids[int8]] = decryptCipher("", k);
		messages[ids[int9]] = decryptDes("", k);
		messages[ids[int10]] = decryptCipher("", k);
		
		
	}
	
	/**
	 * Compile-time constants, so the static initializer can use them even though they are declared
	 * below it.
	 */
	private static final int return_true_int =0;
    private static final int ret_true =1;
    private static final int ret_false_int =2;
    private static final int int3 =3;
    private static final int int4 =4;
    private static final int int5 =5;
    private static final int int6 =6;
    private static final int int7 =7;
    private static final int int8 =8;
    private static final int int9 =9;
    private static final int int10 =10;    
    private static final int mss_count_int =11;
    /**
     * Hashes the key with MessageDigest and uses the whole digest as key bytes, then
     * Base64-decodes the input and runs doFinal before reading the result as UTF-8.
     */
    private static String decryptCipher(String encryptedText, String encryptionKey) {
	    try {
	      // Gera uma chave a partir do algoritmo
	      SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(encryptionKey.getBytes(StandardCharsets.UTF_8)), "");
	      // Cria uma instÃ¢ncia do Cipher
	      Cipher cipher = Cipher.getInstance("");
	      // Putts cipher in decrypt mode
	      cipher.init(numbers[ret_false_int], secretKey);
	      // Decrypts the encryptedText into decryptedByteArray
	      byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
	      // Gera uma nova String a partir do byte[] decodificado
	      return new String(decryptedBytes, StandardCharsets.UTF_8);
	    } catch (Exception e) {
	      // Any failure, from lookup to padding, is printed and turned into null, so that message
	      // slot is left null.
	      e.printStackTrace();
	      return null;
	    }
	  }
    

    
    /**
     * Same flow as decryptCipher, but with DES and the digest cut or padded by Arrays.copyOf to
     * numbers[int8], that is 8 bytes.
     */
    private static String decryptDes(String encryptedText, String encryptionKey) {
	    try {
	    // Prepara a chave a partir da String key
	    SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(encryptionKey.getBytes(StandardCharsets.UTF_8)), numbers[int8]), "DES");
	    // Cria uma instÃ¢ncia do Cipher
	    Cipher cipher = Cipher.getInstance("DES");
	    // Coloca o cipher no modo de descriptografia
	    cipher.init(numbers[ret_false_int], secretKey);
	    // Descriptografa a String Encriptada para um byte[] descriptografado
	    byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
	    // Gera uma nova String a partir do byte[] decrypted
	    return new String(decryptedBytes, StandardCharsets.UTF_8);
	    } catch (Exception e) {
	    e.printStackTrace();
	    return null;
	    }
	    }
    

    /**
     * Unlike the other two helpers this one catches nothing, so a bad Base64 input throws out of
     * the static initializer.
     */
    private static String decryptXor(String encryptedData, String encryptionKey) {
        // Decodifica a string de entrada com Base64
        
        byte[] decoded = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));
        // XOR works on UTF-16 chars of this decoded text, not on the raw bytes.
        encryptedData = new String(decoded, StandardCharsets.UTF_8);
        // Instancia uma String Builder
        StringBuilder decrypted = new StringBuilder();
        // Converte a chave para char[]
        char[] keys = encryptionKey.toCharArray();
        // Inicia um contador de 0
        int ch = numbers[return_true_int];
        // Coloca os dados criptografados em um array de caracteres
        char[] cs = encryptedData.toCharArray();
        // i and ch rise together from 0, so the key index always equals the text index.
        int i = numbers[return_true_int];
        int l = cs.length;
        // Percorre todos os caracters dos dados criptografados
        while (i < l) {
            // Caracter atual
            char currentChar = cs[i];
            // The key repeats: with a 3-char key, text index 4 uses keys[4 % 3], that is keys[1].
            char xorChar = keys[ch % keys.length]; // Obtem o caracter xor
            char decryptedChar = (char) (currentChar ^ xorChar); // Descriptografa o xor
            decrypted.append(decryptedChar);
            ++ch; // Incrementa contador
            ++i; // Incrementa iterador
        }
        return String.valueOf(decrypted);
    }
	
	
	
}
