/* Stand-in for the Moai engine's native library, libmoai.so: the engine is not rebuilt here,
   the Java stand-in in stubs/java answers every call. This only lets System.loadLibrary ( "moai" ) load. */
int JNI_OnLoad ( void *vm, void *reserved ) {
	return 0x00010006; /* JNI_VERSION_1_6 */
}
