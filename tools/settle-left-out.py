#!/usr/bin/env python3
"""Shrink/settle left-out.txt of a checkout.
usage: tools/settle-left-out.py REPO_DIR [REGEX]
 REGEX: lines of left-out.txt whose path matches it are taken off first (to retry them).
 Then it compiles (mvn -o compile) and puts every file with a compile error back on the list,
 with its first error as the reason, until the build passes."""
import re,subprocess,sys,os
repo=os.path.abspath(sys.argv[1]); os.chdir(repo)
lines=open('left-out.txt').read().split('\n')
if len(sys.argv)>2:
    rx=re.compile(sys.argv[2])
    keep=[l for l in lines if not (l.strip() and not l.startswith('#') and rx.search(l.split()[0]) and 'R$' not in l.split()[0])]
    print(f'retrying {len(lines)-len(keep)} files',flush=True)
    open('left-out.txt','w').write('\n'.join(keep).rstrip('\n')+'\n')
def leftout():
    return {l.split()[0] for l in open('left-out.txt') if l.strip() and not l.startswith('#')}
it=0
while True:
    it+=1
    subprocess.run(['rm','-rf','target/classes'])  # no class of a left-out file may stay behind
    r=subprocess.run(['mvn','-o','-B','compile'],capture_output=True,text=True)
    log=r.stdout+r.stderr
    open(f'{repo}/target/iter{it}.log','w').write(log)
    errs={}
    for m in re.finditer(r'^\[ERROR\] (/\S+?\.(?:kt|java))(?::\[\d+,\d+\]|: \(\d+, \d+\)) (.*)$',log,re.M):
        p=m.group(1).replace(repo+'/target/included-sources/','').replace(repo+'/','')
        if p not in errs: errs[p]=m.group(2).strip()
    print(f'iter {it}: rc={r.returncode} files with errors: {len(errs)} {sorted(errs)[:8]}',flush=True)
    if r.returncode==0 or not errs:
        if r.returncode!=0: print(log[-3000:])
        break
    d=leftout()
    with open('left-out.txt','a') as f:
        for p,msg in sorted(errs.items()):
            if p not in d: f.write(f'{p}  # {msg[:150]}\n')
