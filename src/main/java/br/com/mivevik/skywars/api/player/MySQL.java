/*
 * Keeps one row per player UUID in a single SQL table and reads or adjusts individual numeric
 * columns of that row over one JDBC connection opened by the constructor. Every SQL string is
 * assembled at call time from two stringTable entries with the configured table name between them,
 * while the UUID and the values are bound as statement parameters. Each value getter, such as
 * getCoins, returns one column from the matching row. Each add or remove method first calls its
 * getter, computes the new value in Java, then writes it back. SQLExceptions are printed and
 * turned into null returns or skipped writes, and the static tables are filled at class load
 * before any of this runs.
 */
package br.com.mivevik.skywars.api.player;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MySQL {

	/**
	 * The connection used by every query. It is set only by the constructor and never reopened
	 * here, so after a failed connect it stays null.
	 */
	private Connection connection;
	
	/**
	 * Settings as passed to the constructor. The setters change only these fields and do not
	 * reconnect, because the connection URL is built from them once, in the constructor.
	 */
	private String host;
	private String database;
	private String username;
	private String password;
	private String port;
	/**
	 * Concatenated directly into every SQL string between a prefix fragment and a suffix fragment;
	 * only the UUID and the values go through bound parameters.
	 */
	private String table;

	/**
	 * Each entry equals its own index (0 to 60). The entries serve as array indices, JDBC
	 * parameter positions, a cipher mode and a key length.
	 */
	private static int[] intTable;
	/**
	 * Sixty entries filled at class load. Judged by use, they are SQL fragments, column names, the
	 * driver class name, the pieces of the connection URL and a console message.
	 */
	private static String[] stringTable;

	/**
	 * Decodes the Base64 text, reads the bytes as UTF-8, then XORs each character with the key
	 * character at the same position, wrapping around the key. With a three-character key, the
	 * fifth character (i = 4) uses key index 4 % 3 = 1. Both i and j start at intTable[0], which
	 * is 0, and advance together.
	 */
	private static String decryptXor(String encryptedMessage, String key) {
		encryptedMessage =
				new String(Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decrypted = new StringBuilder();
		int i = intTable[0];
		int j = intTable[0];
		while (i < encryptedMessage.toCharArray().length) {
			decrypted.append((char) (encryptedMessage.toCharArray()[i] ^ key.toCharArray()[j % key.toCharArray().length]));
			j++;
			i++;
		}
		return
				String.valueOf(decrypted);
	}

	/**
	 * Runs a lookup for the UUID first, then inserts a row only when playerExists reports none.
	 * The insert binds nine parameters in order: the UUID string, the player's current name, 30 as
	 * a double, and integer zeros at positions 4 to 9. Any SQLException is printed and the method
	 * returns.
	 */
	public void createPlayer(UUID uuid, Player player) {
		try {
			PreparedStatement st = getConnection().prepareStatement(
					stringTable[intTable[9]] + table + stringTable[intTable[10]]);
			st.setString(intTable[1], uuid.toString());
			ResultSet rs = st.executeQuery();
			rs.next();
			System.out.print(intTable[1]);
			// The lookup's result set and statement are closed before playerExists opens its own
			// statement on the same connection.
			closeResources(rs, st);
			if (!playerExists(uuid)) {
				st = getConnection()
						.prepareStatement(stringTable[intTable[11]] + table + stringTable[intTable[12]]);
				st.setString(intTable[1], uuid.toString());
				st.setString(intTable[2], player.getName());
				// Because intTable[k] equals k, the parameter positions in this insert are simply
				// 1 through 9.
				st.setDouble(intTable[3], 30);
				st.setInt(intTable[4], intTable[0]);
				st.setInt(intTable[5], intTable[0]);
				st.setInt(intTable[6], intTable[0]);
				st.setInt(intTable[7], intTable[0]);
				st.setInt(intTable[8], intTable[0]);
				st.setInt(intTable[9], intTable[0]);
				st.executeUpdate();
				// Passing a null result set makes closeResources close just the insert statement.
				closeResources(null, st);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true as soon as the query yields a row (intTable[1] != 0). Both an empty result and
	 * any SQLException fall through to false (intTable[0] != 0). Closing the statement through
	 * try-with-resources also closes its result set under JDBC rules.
	 */
	public boolean playerExists(UUID uuid) {
		try (PreparedStatement statement = getConnection().prepareStatement(
					stringTable[intTable[7]] + table + stringTable[intTable[8]])) {
			statement.setString(intTable[1], uuid.toString());
			ResultSet result = statement.executeQuery();

			if (result.next()) {
				return intTable[1] != 0;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return intTable[0] != 0;
	}

	/**
	 * Reads one double column, named by stringTable[35], from the first row matching the UUID. Any
	 * SQLException, whether from preparing, executing or reading, is printed and becomes a null
	 * return, which addCoins and removeCoins treat as a reason to skip the write.
	 */
	public Double getCoins(UUID uuid) {
		try (PreparedStatement statement = getConnection().prepareStatement(
					stringTable[intTable[33]] + table + stringTable[intTable[34]])) {
			statement.setString(intTable[1], uuid.toString());
			ResultSet result = statement.executeQuery();
			result.next();
			return result.getDouble(stringTable[intTable[35]]);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same pattern as getCoins, but for an integer column. Under JDBC, getInt returns 0 for an SQL
	 * NULL, so only a failed read gives null.
	 */
	public Integer getCash(UUID uuid) {
		try (PreparedStatement st = getConnection().prepareStatement(
					stringTable[intTable[36]] + table + stringTable[intTable[37]])) {
			st.setString(intTable[1], uuid.toString());
			ResultSet rs = st.executeQuery();
			rs.next();
			return rs.getInt(stringTable[intTable[38]]);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Fetches the current value with getCash, adds n in Java and writes the sum back, with
	 * parameter 1 as the new value and parameter 2 as the UUID. For example, 40 plus 15 stores 55.
	 * A negative n lowers the value, and a null read leaves the row untouched.
	 */
	public void addCash(UUID uuid, int n) {
		Integer current = getCash(uuid);
		if (current == null) return;
		try (PreparedStatement st = getConnection()
					.prepareStatement(stringTable[intTable[19]] + table + stringTable[intTable[20]])) {
			st.setInt(intTable[1], current + n);
			st.setString(intTable[2], uuid.toString());
			st.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same read-then-write as addCash, but on the double column read by getCoins, using the update
	 * text in slots 13 and 14.
	 */
	public void addCoins(UUID uuid, double n) {
		Double current = getCoins(uuid);
		if (current == null) return;
		try (PreparedStatement st = getConnection()
					.prepareStatement(stringTable[intTable[13]] + table + stringTable[intTable[14]])) {
			st.setDouble(intTable[1], current + n);
			st.setString(intTable[2], uuid.toString());
			st.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Subtracts instead of adding, and no lower bound is checked, so removing 25 from 10 writes
	 * -15.
	 */
	public void removeCoins(UUID uuid, double n) {
		Double current = getCoins(uuid);
		if (current == null) return;
		try (PreparedStatement st = getConnection()
					.prepareStatement(stringTable[intTable[15]]+ table + stringTable[intTable[16]])) {
			st.setDouble(intTable[1], current - n);
			st.setString(intTable[2], uuid.toString());
			st.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads the integer column named by stringTable[41]; returns null on any SQLException.
	 */
	public Integer getRanked(UUID uuid) {
		try (PreparedStatement st = getConnection().prepareStatement(
					stringTable[intTable[39]] + table + stringTable[intTable[40]])) {
			st.setString(intTable[1], uuid.toString());
			ResultSet rs = st.executeQuery();
			rs.next();
			return rs.getInt(stringTable[intTable[41]]);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Adds n to the value from getRanked and writes the sum back; does nothing when that read
	 * returned null.
	 */
	public void addRanked(UUID uuid, int n) {
		Integer current = getRanked(uuid);
		if (current == null) return;
		try (PreparedStatement st = getConnection().prepareStatement(
					stringTable[intTable[21]] + table + stringTable[intTable[22]])) {
			st.setInt(intTable[1], current + n);
			st.setString(intTable[2], uuid.toString());
			st.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The getters from here on share one shape: a query prefix, the table name, a suffix, the UUID
	 * bound at position 1, and a column name taken from a third stringTable slot.
	 */
	public Integer getSKills(UUID uuid) {
		try (PreparedStatement st = getConnection().prepareStatement(
					stringTable[intTable[42]] + table + stringTable[intTable[43]])) {
			st.setString(intTable[1], uuid.toString());
			ResultSet rs = st.executeQuery();
			rs.next();
			return rs.getInt(stringTable[intTable[44]]);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Pairs with getSKills through separate stringTable slots: 42 to 44 for the read and 17 to 18
	 * for the write. A change to this value must keep both sets consistent.
	 */
	public void addSKills(UUID uuid, int n) {
		Integer current = getSKills(uuid);
		if (current == null) return;
		try (PreparedStatement st = getConnection().prepareStatement(
					stringTable[intTable[17]] + table + stringTable[intTable[18]])) {
			st.setInt(intTable[1], current + n);
			st.setString(intTable[2], uuid.toString());
			st.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads from slots 48 to 50; null signals a failed read.
	 */
	public Integer getTKills(UUID uuid) {
		try (PreparedStatement st = getConnection().prepareStatement(
					stringTable[intTable[48]] + table + stringTable[intTable[49]])) {
			st.setString(intTable[1], uuid.toString());
			ResultSet rs = st.executeQuery();
			rs.next();
			return rs.getInt(stringTable[intTable[50]]);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Writes through slots 25 and 26 after reading with getTKills.
	 */
	public void addTKills(UUID uuid, int n) {
		Integer current = getTKills(uuid);
		if (current == null) return;
		try (PreparedStatement st = getConnection().prepareStatement(
					stringTable[intTable[25]] + table + stringTable[intTable[26]])) {
			st.setInt(intTable[1], current + n);
			st.setString(intTable[2], uuid.toString());
			st.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads from slots 45 to 47; null signals a failed read.
	 */
	public Integer getSWins(UUID uuid) {
		try (PreparedStatement st = getConnection().prepareStatement(
					stringTable[intTable[45]] + table + stringTable[intTable[46]])) {
			st.setString(intTable[1], uuid.toString());
			ResultSet rs = st.executeQuery();
			rs.next();
			return rs.getInt(stringTable[intTable[47]]);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Writes through slots 23 and 24 after reading with getSWins.
	 */
	public void addSWins(UUID uuid, int n) {
		Integer current = getSWins(uuid);
		if (current == null) return;
		try (PreparedStatement st = getConnection().prepareStatement(
					stringTable[intTable[23]] + table + stringTable[intTable[24]])) {
			st.setInt(intTable[1], current + n);
			st.setString(intTable[2], uuid.toString());
			st.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads from slots 51 to 53; null signals a failed read.
	 */
	public Integer getTWins(UUID uuid) {
		try (PreparedStatement st = getConnection().prepareStatement(
					stringTable[intTable[51]] + table + stringTable[intTable[52]])) {
			st.setString(intTable[1], uuid.toString());
			ResultSet rs = st.executeQuery();
			rs.next();
			return rs.getInt(stringTable[intTable[53]]);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Writes through slots 27 and 28 after reading with getTWins.
	 */
	public void addTWins(UUID uuid, int n) {
		Integer current = getTWins(uuid);
		if (current == null) return;
		try (PreparedStatement st = getConnection().prepareStatement(
					stringTable[intTable[27]] + table + stringTable[intTable[28]])) {
			st.setInt(intTable[1], current + n);
			st.setString(intTable[2], uuid.toString());
			st.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads from slots 54 to 56; null signals a failed read.
	 */
	public Integer getMKills(UUID uuid) {
		try (PreparedStatement st = getConnection().prepareStatement(
					stringTable[intTable[54]] + table + stringTable[intTable[55]])) {
			st.setString(intTable[1], uuid.toString());
			ResultSet rs = st.executeQuery();
			rs.next();
			return rs.getInt(stringTable[intTable[56]]);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Writes through slots 29 and 30 after reading with getMKills.
	 */
	public void addMKills(UUID uuid, int n) {
		Integer current = getMKills(uuid);
		if (current == null) return;
		try (PreparedStatement st = getConnection().prepareStatement(
					stringTable[intTable[29]] + table + stringTable[intTable[30]])) {
			st.setInt(intTable[1], current + n);
			st.setString(intTable[2], uuid.toString());
			st.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads from slots 57 to 59, the last ones filled in stringTable.
	 */
	public Integer getMWins(UUID uuid) {
		try (PreparedStatement st = getConnection().prepareStatement(
					stringTable[intTable[57]] + table + stringTable[intTable[58]])) {
			st.setString(intTable[1], uuid.toString());
			ResultSet rs = st.executeQuery();
			rs.next();
			return rs.getInt(stringTable[intTable[59]]);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Writes through slots 31 and 32 after reading with getMWins.
	 */
	public void addMWins(UUID uuid, int n) {
		Integer current = getMWins(uuid);
		if (current == null) return;
		try (PreparedStatement st = getConnection().prepareStatement(
					stringTable[intTable[31]] + table + stringTable[intTable[32]])) {
			st.setInt(intTable[1], current + n);
			st.setString(intTable[2], uuid.toString());
			st.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the settings and loads the driver class named by stringTable[0]. Then it opens the
	 * connection with the URL stringTable[1] + host + stringTable[2] + port + stringTable[3] +
	 * database and reports success on the server console in green. A failure to load the driver or
	 * to connect is printed, and the constructor returns early, leaving no connection and skipping
	 * the final update.
	 */
	public MySQL(String prefix, String database, String username, String password, String port, String table) {
		host = prefix;
		this.database = database;
		this.username = username;
		this.password = password;
		this.port = port;
		setTable(table);
		try {
			// Returns early when an open connection already exists, so a second connect does not
			// replace it.
			synchronized (this) {
				if (getConnection() != null && !getConnection().isClosed()) {
					return;
				}
				Class.forName(stringTable[intTable[0]]);
				setConnection(DriverManager.getConnection(stringTable[intTable[1]] + host
								+ stringTable[intTable[2]] + port
								+ stringTable[intTable[3]] + this.database,
						this.username, this.password));
				Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + stringTable[intTable[4]]);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return;
		}

		// Runs once after a successful connect, with the table name between fragments 5 and 6; any
		// error is swallowed inside queryUpdate.
		queryUpdate(
				stringTable[intTable[5]]
						+ this.getTable() + stringTable[intTable[6]]);

	}

	/**
	 * Prepares and executes statement text that takes no parameters. st starts as null so the
	 * finally block can still pass it to closeResources when prepareStatement throws.
	 */
	public void queryUpdate(String query) {
		PreparedStatement st = null;
		try {
			st = getConnection().prepareStatement(query);
			st.executeUpdate();
		} catch (SQLException ex) {
			// update failures are silently ignored
		} finally {
			closeResources(null, st);
		}
	}

	public String getDatabase() {
		return database;
	}

	public String getHost() {
		return host;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getPort() {
		return port;
	}

	public Connection getConnection() {
		return connection;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setDatabase(String database) {
		this.database = database;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public void setTable(String t) {
		table = t;
	}

	public String getTable() {
		return table;
	}

	/**
	 * Replaces the stored connection without closing the previous one; the constructor uses it
	 * after connecting.
	 */
	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	/**
	 * Closes the result set before its statement, each in its own try, so a failure closing the
	 * first does not stop the second. Null arguments are skipped.
	 */
	public static void closeResources(ResultSet rs, PreparedStatement ps) {
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e) {
			}
		}

		if (ps != null) {
			try {
				ps.close();
			} catch (SQLException ex) {
			}
		}
	}

	/**
	 * Hashes the key text's UTF-8 bytes to form the key and initialises the cipher in mode
	 * intTable[2], which equals Cipher.DECRYPT_MODE. It then decodes the Base64 input and decrypts
	 * it. Any exception is printed and yields null, which is then stored in stringTable.
	 */
	private static String decryptAes(String input, String key) {
		try {
			SecretKeySpec secretKey =
					new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cph = Cipher.getInstance("");
			cph.init(intTable[2], secretKey);
			return new String(cph.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Works like decryptAes, except that Arrays.copyOf trims or zero-pads the digest to
	 * intTable[8] = 8 bytes, the key length DES takes.
	 */
	private static String decryptDes(String encryptedMessage, String encryptionKey) {
		try {
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(encryptionKey.getBytes(StandardCharsets.UTF_8)), intTable[8]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intTable[2], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Fills 61 slots so that each entry equals its index; intTable[60] = 60 then sets the size of
	 * stringTable.
	 */
	private static void initIntTable() {
		intTable = new int[61];
		intTable[0] = 0;
		intTable[1] = 1;
		intTable[2] = 2;
		intTable[3] = 3;
		intTable[4] = 4;
		intTable[5] = 5;
		intTable[6] = 6;
		intTable[7] = 7;
		intTable[8] = 8;
		intTable[9] = 9;
		intTable[10] = 10;
		intTable[11] = 11;
		intTable[12] = 12;
		intTable[13] = 13;
		intTable[14] = 14;
		intTable[15] = 15;
		intTable[16] = 16;
		intTable[17] = 17;
		intTable[18] = 18;
		intTable[19] = 19;
		intTable[20] = 20;
		intTable[21] = 21;
		intTable[22] = 22;
		intTable[23] = 23;
		intTable[24] = 24;
		intTable[25] = 25;
		intTable[26] = 26;
		intTable[27] = 27;
		intTable[28] = 28;
		intTable[29] = 29;
		intTable[30] = 30;
		intTable[31] = 31;
		intTable[32] = 32;
		intTable[33] = 33;
		intTable[34] = 34;
		intTable[35] = 35;
		intTable[36] = 36;
		intTable[37] = 37;
		intTable[38] = 38;
		intTable[39] = 39;
		intTable[40] = 40;
		intTable[41] = 41;
		intTable[42] = 42;
		intTable[43] = 43;
		intTable[44] = 44;
		intTable[45] = 45;
		intTable[46] = 46;
		intTable[47] = 47;
		intTable[48] = 48;
		intTable[49] = 49;
		intTable[50] = 50;
		intTable[51] = 51;
		intTable[52] = 52;
		intTable[53] = 53;
		intTable[54] = 54;
		intTable[55] = 55;
		intTable[56] = 56;
		intTable[57] = 57;
		intTable[58] = 58;
		intTable[59] = 59;
		intTable[60] = 60;
	}

	static {
		// intTable must be built first, because initStringTable indexes it and the decryptors read
		// entries 0, 2 and 8 from it.
		initIntTable();
		initStringTable();
	}

	/**
	 * Fills slots 0 to 59, each from one of the three decryptors. A null returned by decryptAes or
	 * decryptDes is stored unchanged.
	 */
	private static void initStringTable() {
		stringTable = new String[intTable[60]];
		stringTable[intTable[0]] = decryptAes("", "");
		stringTable[intTable[1]] = decryptAes("", "");
		stringTable[intTable[2]] = decryptAes("", "");
		stringTable[intTable[3]] = decryptXor("", "");
		stringTable[intTable[4]] = decryptDes("", "");
		stringTable[intTable[5]] = decryptAes("", "");
		stringTable[intTable[6]] = decryptAes("", "");
		stringTable[intTable[7]] = decryptAes("", "");
		stringTable[intTable[8]] = decryptXor("", "");
		stringTable[intTable[9]] = decryptDes("", "");
		stringTable[intTable[10]] = decryptXor("", "");
		stringTable[intTable[11]] = decryptXor("", "");
		stringTable[intTable[12]] = decryptDes("", "");
		stringTable[intTable[13]] = decryptAes("", "");
		stringTable[intTable[14]] = decryptXor("", "");
		stringTable[intTable[15]] = decryptXor("", "");
		stringTable[intTable[16]] = decryptAes("", "");
		stringTable[intTable[17]] = decryptDes("", "");
		stringTable[intTable[18]] = decryptAes("", "");
		stringTable[intTable[19]] = decryptXor("", "");
		stringTable[intTable[20]] = decryptXor("", "");
		stringTable[intTable[21]] = decryptAes("", "");
		stringTable[intTable[22]] = decryptXor("", "");
		stringTable[intTable[23]] = decryptXor("", "");
		stringTable[intTable[24]] = decryptDes("", "");
		stringTable[intTable[25]] = decryptAes("", "");
		stringTable[intTable[26]] = decryptDes("", "");
		stringTable[intTable[27]] = decryptXor("", "");
		stringTable[intTable[28]] = decryptXor("", "");
		stringTable[intTable[29]] = decryptXor("", "");
		stringTable[intTable[30]] = decryptXor("", "");
		stringTable[intTable[31]] = decryptDes("", "");
		stringTable[intTable[32]] = decryptDes("", "");
		stringTable[intTable[33]] = decryptDes("", "");
		stringTable[intTable[34]] = decryptDes("", "");
		stringTable[intTable[35]] = decryptAes("", "");
		stringTable[intTable[36]] = decryptDes("", "");
		stringTable[intTable[37]] = decryptAes("", "");
		stringTable[intTable[38]] = decryptAes("", "");
		stringTable[intTable[39]] = decryptXor("", "");
		stringTable[intTable[40]] = decryptDes("", "");
		stringTable[intTable[41]] = decryptXor("", "");
		stringTable[intTable[42]] = decryptAes("", "");
		stringTable[intTable[43]] = decryptDes("", "");
		stringTable[intTable[44]] = decryptXor("", "");
		stringTable[intTable[45]] = decryptDes("", "");
		stringTable[intTable[46]] = decryptDes("", "");
		stringTable[intTable[47]] = decryptXor("", "");
		stringTable[intTable[48]] = decryptDes("", "");
		stringTable[intTable[49]] = decryptXor("", "");
		stringTable[intTable[50]] = decryptDes("", "");
		stringTable[intTable[51]] = decryptDes("", "");
		stringTable[intTable[52]] = decryptDes("", "");
		stringTable[intTable[53]] = decryptAes("", "");
		stringTable[intTable[54]] = decryptXor("", "");
		stringTable[intTable[55]] = decryptAes("", "");
		stringTable[intTable[56]] = decryptXor("", "");
		stringTable[intTable[57]] = decryptXor("", "");
		stringTable[intTable[58]] = decryptDes("", "");
		stringTable[intTable[59]] = decryptDes("", "");
	}
}
