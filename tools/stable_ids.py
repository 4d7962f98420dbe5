#!/usr/bin/env python3
"""Write aapt2's --stable-ids file from the first commit's R$*.java, so that their resource ids keep their values.
usage: stable_ids.py SRC_DIR PACKAGE OUT"""
import glob, re, sys
src, pkg, out = sys.argv[1:4]
ids = {}
for f in glob.glob(src + '/**/R$*.java', recursive=True):
    typ = f.rsplit('R$', 1)[1][:-len('.java')]
    if typ == 'styleable':
        continue
    for name, v in re.findall(r'public static int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', open(f).read()):
        ids['%s:%s/%s' % (pkg, typ, name)] = int(v, 0)
with open(out, 'w') as fh:
    fh.writelines('%s = 0x%08x\n' % kv for kv in sorted(ids.items()))
