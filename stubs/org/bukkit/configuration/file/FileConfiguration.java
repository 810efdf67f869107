// Stand-in for Bukkit's FileConfiguration: a YAML file's values by dotted path.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.yaml.snakeyaml.*;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> root;

	public FileConfiguration(File file) throws IOException {
		this.file = file;
		root = new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object o : (List<?>) value) list.add(String.valueOf(o));
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> map = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
		}
		// A null value is stored here, whereas Bukkit removes the key.
		map.put(keys[keys.length - 1], value);
	}

	public void save() throws IOException {
		// SnakeYAML's default dump writes short lists inline, as [a, b], while Bukkit saves them
		// in block style.
		Files.write(file.toPath(), new Yaml().dump(root).getBytes("UTF-8"));
	}
}
