package br.com.mivevik.eSkyWars.Api;

import net.minecraft.server.v1_8_R1.ChatComponentText;
import net.minecraft.server.v1_8_R1.EnumTitleAction;
import net.minecraft.server.v1_8_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R1.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * A title with subtitle sent through the 1.8 title packets: the times first, then the subtitle,
 * then the title that shows them.
 */
public class Title {

	private String titulo = "";
	private String subtitulo = "";
	private int fadeIn = 10;
	private int stay = 20;
	private int fadeOut = 10;

	public void setTitle(String titulo) {
		this.titulo = titulo;
	}

	public void setSubTitle(String subtitulo) {
		this.subtitulo = subtitulo;
	}

	/** In ticks; 20 is one second. */
	public void setStay(int stay) {
		this.stay = stay;
	}

	public void create(Player p) {
		PlayerConnection conexao = ((CraftPlayer) p).getHandle().playerConnection;
		conexao.sendPacket(new PacketPlayOutTitle(fadeIn, stay, fadeOut));
		conexao.sendPacket(new PacketPlayOutTitle(EnumTitleAction.SUBTITLE, new ChatComponentText(subtitulo)));
		conexao.sendPacket(new PacketPlayOutTitle(EnumTitleAction.TITLE, new ChatComponentText(titulo)));
	}
}
