/*
 * Records and removes chest locations for SkyWars maps and rooms. A player sets a chest up by
 * clicking it with a blaze rod. The interact handler finds the map from the player's world name
 * and makes sure its three location lists exist. It then appends the chest's location to the list
 * chosen by the rod's display name, saves the map and cancels the click. When a chest is broken,
 * the break handler passes its location to each of the three fix methods, and each one drops it
 * from the matching list of the room found from the world name. The interact path edits and saves
 * a SkyWarsMap, while the break path edits a SkyWarsRoom and does not call save.
 */
package br.com.mivevik.eSkyWars.Storage;

import br.com.mivevik.eSkyWars.Main;
import br.com.mivevik.eSkyWars.objects.SkyWarsMap;
import br.com.mivevik.eSkyWars.objects.SkyWarsRoom;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class Chests implements Listener
{
	/**
	 * Both left and right clicks are accepted, so a chest can be marked without opening it. The
	 * event is cancelled only when one of the three display names matched.
	 */
	@EventHandler
     private void event(PlayerInteractEvent e)
     {
         Player p = e.getPlayer();
         // hasBlock is false for clicks in the air, so such clicks end here.
         if (e.hasBlock() && e.getClickedBlock() != null)
         {
            if (e.getClickedBlock().getState() instanceof Chest)
             {
                 // The map name is the world name with the prefix removed, so world
                 // "SkyWars/mapa-ilha" looks up map "ilha". A world name without the prefix is
                 // looked up unchanged.
                 String mapanome = p.getLocation().getWorld().getName().replace("SkyWars/mapa-", "");
        		 SkyWarsMap mapabuscado = Main.minigame.getMapByName(mapanome);
                 if (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_BLOCK)
                 {
	                 // Only a blaze rod in hand starts setup. Any other item leaves the click
	                 // alone.
	                 if(p.getItemInHand().getType() == Material.BLAZE_ROD)
	                 {
		                	if(mapabuscado == null){
		                 		p.sendMessage("§cEsse mapa não existe");
		         			} else {
		         				// Missing lists are created empty here, so the add calls below
		         				// never run on null.
		         				if(mapabuscado.getBasico1() == null)
		         			    {
		         			     mapabuscado.setBasico1(new ArrayList<Location>());
		         			    }
		         			    if(mapabuscado.getBasico2() == null)
		         			    {
		         			     mapabuscado.setBasico2(new ArrayList<Location>());
		         			    }
		         			    if(mapabuscado.getFeast() == null)
		         			    {
		         			     mapabuscado.setFeast(new ArrayList<Location>());
		         			    }
		         		        // The display name must match exactly, including the colour code
		         		        // and the accent. Clicking the same chest twice stores its
		         		        // location twice, because ArrayList.add does not check for
		         		        // duplicates.
		         		        if("§aBaú basico 1".equals(p.getItemInHand().getItemMeta().getDisplayName())){
		         		        	mapabuscado.getBasico1().add(e.getClickedBlock().getLocation());
		         		        	// The map is saved after every single add, so each marked
		         		        	// chest is persisted at once.
		         		        	mapabuscado.save();
		                            p.sendMessage("§aBau basico 1 setado");
		                            e.setCancelled(true);
		         		        }
		         		        if("§aBaú basico 2".equals(p.getItemInHand().getItemMeta().getDisplayName())){
		         		        	mapabuscado.getBasico2().add(e.getClickedBlock().getLocation());
		         		        	mapabuscado.save();
		                            p.sendMessage("§aBau basico 2 setado");
		                            e.setCancelled(true);
		         		        }
		         		        if("§aBaú feast".equals(p.getItemInHand().getItemMeta().getDisplayName())){
		         		        	mapabuscado.getFeast().add(e.getClickedBlock().getLocation());
		         		        	mapabuscado.save();
		                            p.sendMessage("§aBau feast setado");
		                            e.setCancelled(true);
                       }
	         		}
	         	}
	         }
		 }
    }
	}
	@SuppressWarnings("deprecation")
	@EventHandler
	 public void event(BlockBreakEvent e){
		 Player p = e.getPlayer();
		   if (e.getBlock() != null){
		     if (e.getBlock().getState() instanceof Chest){
		       // All three lists are checked, so a location registered in more than one list is
		       // removed from each of them.
		       fixChestBasico1(p, e.getBlock().getLocation());
		       fixChestBasico2(p, e.getBlock().getLocation());
		       fixChestFeast(p, e.getBlock().getLocation());
		     }
		   }
	}
	/**
	 * The room id is the number after "SkyWars/sala-", so world "SkyWars/sala-3" gives room 3. A
	 * world name that is not a number, or an id with no room, throws inside the try. The catch
	 * only prints the trace, and nothing is removed.
	 */
	public void fixChestBasico1(Player p, Location locs){
		try {
             String mapanome = p.getLocation().getWorld().getName().replace("SkyWars/sala-", "");
             int id = Integer.parseInt(mapanome);
     		 SkyWarsRoom mapabuscado = Main.minigame.getRoomById(id);
     		 // idd follows the position of loc so the entry can be removed by index. Returning
     		 // right after the removal stops the for-each before its iterator reads the changed
     		 // list, and it also means only the first equal entry goes.
     		 int idd = 0;
     		    for (Location loc : mapabuscado.getChests1())
     		    {
     		     if (loc.equals(locs))
     		     {
     		       mapabuscado.getChests1().remove(idd);
     		       return;
     		     }
     		     idd++;
     		    }
		} catch (Exception e) { e.printStackTrace(); }
	}
	/**
	 * Same lookup and removal as fixChestBasico1, but on the room's getChests2 list.
	 */
	public void fixChestBasico2(Player p, Location locs){
		try {
             String mapanome = p.getLocation().getWorld().getName().replace("SkyWars/sala-", "");
             int id = Integer.parseInt(mapanome);
     		 SkyWarsRoom mapabuscado = Main.minigame.getRoomById(id);
     		 int idd = 0;
     		    for (Location loc : mapabuscado.getChests2())
     		    {
     		     if (loc.equals(locs))
     		     {
     		       mapabuscado.getChests2().remove(idd);
     		       return;
     		     }
     		     idd++;
     		    }
		} catch (Exception e) { e.printStackTrace(); }
	}
	/**
	 * Same lookup and removal as fixChestBasico1, but on the room's getFeast list.
	 */
	public void fixChestFeast(Player p, Location locs){
		try {
             String mapanome = p.getLocation().getWorld().getName().replace("SkyWars/sala-", "");
             int id = Integer.parseInt(mapanome);
     		 SkyWarsRoom mapabuscado = Main.minigame.getRoomById(id);
     		 int idd = 0;
     		    for (Location loc : mapabuscado.getFeast())
     		    {
     		     if (loc.equals(locs))
     		     {
     		       mapabuscado.getFeast().remove(idd);
     		       return;
     		     }
     		     idd++;
     		    }
		} catch (Exception e) { e.printStackTrace(); }
	}
}
