// Stand-in for Minecraft's ResourceLocation: a namespaced path, read from assets/ on a mod's class path.
package net.minecraft.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class ResourceLocation {
    public final String namespace, path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    // The file under assets/<namespace>/ that the owner's class loader finds; missing is an error
    public String read(Class<?> owner) {
        try (InputStream in = owner.getResourceAsStream("/assets/" + namespace + "/" + path)) {
            if (in == null) throw new FileNotFoundException("assets/" + namespace + "/" + path);
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
