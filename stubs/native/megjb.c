/*
 * Stand-in for libmegjb.so, the billing SDK's native library, which is not part of this project: CmgameApplication
 * loads it, and nothing of it is called.
 */
