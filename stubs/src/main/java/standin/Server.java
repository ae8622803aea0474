// Stand-in for the server that loads a Bukkit plug-in, not a real one: it loads one plug-in jar and
// reads typed lines, one action a line, printing everything that the plug-in makes happen.
// Usage: java -jar stubs/target/stubs-1.0.jar <plugin jar>
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** The server, its plugin manager and its scheduler at once. */
public class Server {
	/** The server whose plug-in is being created or run. */
	public static Server current;

	private final File plugin, folder;
	private final PrintStream out;
	private final World world;
	private final Logger logger = Logger.getAnonymousLogger();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<Handler> handlers = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private final CommandSender console;
	private String name;
	private long tick;

	private record Handler(Object listener, Method method) {
	}

	private record Task(long due, Runnable runnable) {
	}

	private interface Call {
		void run() throws Exception;
	}

	/** Loads the plug-in (a jar or a folder of classes) with its data folder plugins/<name>/ under folder. */
	public Server(File plugin, File folder, PrintStream out) throws Exception {
		this.plugin = plugin;
		this.folder = folder;
		this.out = out;
		world = new World(out);
		console = message -> out.println("to console: " + message);
		logger.setUseParentHandlers(false);
		logger.addHandler(new java.util.logging.Handler() {
			public void publish(LogRecord record) {
				out.println("log " + record.getLevel() + ": " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		enable();
	}

	public static void main(String[] args) throws Exception {
		new Server(new File(args[0]), new File("."), System.out).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	/** Reads plugin.yml, creates the main class and enables it. */
	private void enable() throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { plugin.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		name = (String) description.get("name");
		commands.clear();
		((Map<String, Map<String, String>>) description.get("commands"))
				.forEach((command, keys) -> commands.put(command, new Command(command, keys.get("usage"))));
		current = this;
		JavaPlugin main = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		guard(main::onEnable);
	}

	/** Does each line until the input ends. */
	public void run(BufferedReader in) throws Exception {
		for (String line; (line = in.readLine()) != null;) {
			try {
				act(line.trim().split("\\s+"));
			} catch (RuntimeException e) {
				out.println("cannot do '" + line + "': " + e);
			}
		}
	}

	private void act(String[] words) throws Exception {
		switch (words[0]) {
		case "" -> {
		}
		case "join" -> {
			Player player = new Player(world, words[1], Arrays.copyOfRange(words, 2, words.length));
			fire(new PlayerLoginEvent(player));
			players.put(words[1], player);
		}
		case "tick" -> {
			for (long end = tick + Long.parseLong(words[1]); tick < end;) {
				tick++;
				for (Task task : new ArrayList<>(tasks)) {
					if (task.due() <= tick) {
						tasks.remove(task);
						guard(task.runnable()::run);
					}
				}
			}
		}
		case "reload" -> {
			handlers.clear();
			tasks.clear();
			enable();
		}
		default -> {
			CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
			if (sender == null) {
				throw new IllegalArgumentException("no player " + words[0]);
			} else if (words[1].startsWith("/")) {
				String label = words[1].substring(1);
				Command command = commands.get(label);
				if (command == null) {
					sender.sendMessage("Unknown command.");
				} else {
					guard(() -> command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length)));
				}
			} else if (words[1].equals("hold")) {
				((Player) sender).setItemInHand(new ItemStack(Material.valueOf(words[2].toUpperCase())));
			} else if (words[1].equals("click")) {
				PlayerInteractEvent event = new PlayerInteractEvent((Player) sender, Action.valueOf(words[2].toUpperCase()));
				fire(event);
				if (event.isCancelled()) {
					out.println(words[0] + "'s click was cancelled");
				}
			} else {
				throw new IllegalArgumentException("no such action");
			}
		}
		}
	}

	/** Hands the event to each @EventHandler method that takes it. */
	private void fire(Object event) {
		for (Handler handler : new ArrayList<>(handlers)) {
			if (handler.method().getParameterTypes()[0].isInstance(event)) {
				guard(() -> handler.method().invoke(handler.listener(), event));
			}
		}
	}

	/** Runs the plug-in's code; what it throws is printed, and the server goes on. */
	private void guard(Call call) {
		try {
			call.run();
		} catch (Exception e) {
			out.println("error in " + name + ": " + (e instanceof InvocationTargetException ? e.getCause() : e));
		}
	}

	public File getDataFolder() {
		return new File(folder, "plugins/" + name);
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	/** The server is its own plugin manager. */
	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Handler(listener, method));
			}
		}
	}

	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	public Logger getLogger() {
		return logger;
	}

	/** The server is its own scheduler: the task runs once delay ticks have passed. */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new Task(tick + delay, task));
	}
}
