// Stand-in for Fabric Loader's Knot: as the system class loader it applies every fabric.mod.json's mixins.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.*;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class KnotClassLoader extends ClassLoader {
	// Packages of the game and its mods: defined here, as Mixin transformed them.
	private static final List<String> GAME = List.of("net.minecraft.", "com.mojang.", "punchy.", "net.irisshaders.", "org.tastytrash.", "fuzs.");
	private static IMixinTransformer transformer;

	public KnotClassLoader(ClassLoader parent) {
		super(parent);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (GAME.stream().noneMatch(name::startsWith)) {
			return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				byte[] bytes = transformer().transformClassBytes(name, name, Service.read(name));
				loaded = defineClass(name, bytes, 0, bytes.length);
			}
			return loaded;
		}
	}

	private synchronized IMixinTransformer transformer() {
		if (transformer == null) {
			try {
				MixinBootstrap.init();
				// Always client side, whereas Fabric Loader sets the side from the environment it
				// launches in.
				MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
				for (URL url : Collections.list(getParent().getResources("fabric.mod.json"))) {
					try (Reader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
						// Reads each mixins entry as a plain string. fabric.mod.json also allows
						// objects naming a config and an environment, which getAsString cannot
						// read here.
						new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
					}
				}
				Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
				gotoPhase.setAccessible(true);
				gotoPhase.invoke(null, Phase.INIT);
				gotoPhase.invoke(null, Phase.DEFAULT);
				transformer = ((Service) MixinService.getService()).createTransformer();
				MixinExtrasBootstrap.init();
			} catch (ReflectiveOperationException | IOException e) {
				throw new IllegalStateException("Mixin could not start", e);
			}
		}
		return transformer;
	}

	// Its Mixin service: classes come from the system class loader, bytes from the class path.
	public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
		private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

		record Key(String name) implements IPropertyKey {
		}

		static byte[] read(String name) throws ClassNotFoundException {
			try (InputStream in = ClassLoader.getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
				if (in == null) {
					throw new ClassNotFoundException(name);
				}
				return in.readAllBytes();
			} catch (IOException e) {
				throw new ClassNotFoundException(name, e);
			}
		}

		IMixinTransformer createTransformer() {
			return getInternal(IMixinTransformerFactory.class).createTransformer();
		}

		public String getName() { return "Knot"; }
		public boolean isValid() { return true; }
		public IClassProvider getClassProvider() { return this; }
		public IClassBytecodeProvider getBytecodeProvider() { return this; }
		public ITransformerProvider getTransformerProvider() { return null; }
		public IClassTracker getClassTracker() { return null; }
		public IMixinAuditTrail getAuditTrail() { return null; }
		public Collection<String> getPlatformAgents() { return List.of(); }
		public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
		public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
		public URL[] getClassPath() { return new URL[0]; }
		public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
		public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, ClassLoader.getSystemClassLoader()); }
		public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
		public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true); }
		public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }

		@Override
		public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
			ClassNode node = new ClassNode();
			new ClassReader(read(name)).accept(node, flags);
			return node;
		}

		public IPropertyKey resolveKey(String name) { return new Key(name); }
		public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
		public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
		@SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
		public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(PROPERTIES.get(key), defaultValue); }
	}
}
