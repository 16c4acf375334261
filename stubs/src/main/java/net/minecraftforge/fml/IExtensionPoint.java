// Stand-in for Forge's IExtensionPoint: something a mod hands the loader.
package net.minecraftforge.fml;

public interface IExtensionPoint<T extends Record> {
}
