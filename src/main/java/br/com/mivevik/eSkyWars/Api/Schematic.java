package br.com.mivevik.eSkyWars.Api;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Pastes the cages saved by WorldEdit for 1.8 (MCEdit format: gzip NBT with Width, Height, Length,
 * Blocks, Data and the WEOffset of the origin).
 */
public class Schematic {

	/**
	 * Pastes plugins/eSkyWars/Jaulas/<nome>.schematic so that its origin lands on loc; the air in
	 * the schematic is pasted too. A cage whose floor sits one block under its origin puts the
	 * floor under the player's feet.
	 */
	@SuppressWarnings({ "deprecation", "unchecked" })
	public static void loadSchem(Location loc, String nome) {
		File arquivo = new File("plugins/eSkyWars/Jaulas/" + nome + ".schematic");
		try (DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(arquivo)))) {
			// The root compound: its tag type and its name come first.
			in.readByte();
			in.readUTF();
			Map<String, Object> schem = (Map<String, Object>) ler(in, 10);
			int largura = (Short) schem.get("Width");
			int altura = (Short) schem.get("Height");
			int comprimento = (Short) schem.get("Length");
			byte[] blocos = (byte[]) schem.get("Blocks");
			byte[] dados = (byte[]) schem.get("Data");
			int x0 = loc.getBlockX() + (Integer) schem.getOrDefault("WEOffsetX", 0);
			int y0 = loc.getBlockY() + (Integer) schem.getOrDefault("WEOffsetY", 0);
			int z0 = loc.getBlockZ() + (Integer) schem.getOrDefault("WEOffsetZ", 0);
			World mundo = loc.getWorld();
			for (int y = 0; y < altura; y++) {
				for (int z = 0; z < comprimento; z++) {
					for (int x = 0; x < largura; x++) {
						// MCEdit order: y, then z, then x
						int i = (y * comprimento + z) * largura + x;
						mundo.getBlockAt(x0 + x, y0 + y, z0 + z).setTypeIdAndData(blocos[i] & 0xFF, dados[i], false);
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the payload of one NBT tag of the given type.
	 */
	private static Object ler(DataInputStream in, int tipo) throws IOException {
		switch (tipo) {
		case 1:
			return in.readByte();
		case 2:
			return in.readShort();
		case 3:
			return in.readInt();
		case 4:
			return in.readLong();
		case 5:
			return in.readFloat();
		case 6:
			return in.readDouble();
		case 7:
			byte[] bytes = new byte[in.readInt()];
			in.readFully(bytes);
			return bytes;
		case 8:
			return in.readUTF();
		case 9:
			int tipoItem = in.readByte();
			List<Object> lista = new ArrayList<>();
			for (int i = in.readInt(); i > 0; i--) {
				lista.add(ler(in, tipoItem));
			}
			return lista;
		case 10:
			Map<String, Object> mapa = new HashMap<>();
			for (int t = in.readByte(); t != 0; t = in.readByte()) {
				mapa.put(in.readUTF(), ler(in, t));
			}
			return mapa;
		case 11:
			int[] ints = new int[in.readInt()];
			for (int i = 0; i < ints.length; i++) {
				ints[i] = in.readInt();
			}
			return ints;
		default:
			throw new IOException("Tag NBT desconhecida: " + tipo);
		}
	}
}
